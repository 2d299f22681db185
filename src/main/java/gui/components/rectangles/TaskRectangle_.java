/*
 * Holds a draggable task with an integer start, duration and assignment. Dragging writes the x
 * value into start and the y value into assignment, and the label shows both.
 */
package gui.components.rectangles;

import gui.components.Dragable_Component_I;
import gui.components.Oriented_I;
import gui.components.macro.GanttGraph_;

public class TaskRectangle_ extends RectangleComponent_  implements Dragable_Component_I{

	private int start;
	private int duration;
	private int assignment;
	
	public TaskRectangle_(int s, int d, int a, String n, ComponentContainer_ cc) {
		super(cc, n);
		this.start=s;
		this.duration=d;
		this.assignment=a;
		interactive=true;
	}
	
	@Override
	public String getLabel(){
		// The container and its container are read with no null check, so the task must sit inside
		// a container.
		String s="Task: "+name+"\nstart: "+start;
		if(getContainer().getContainer() instanceof GanttGraph_){
			GanttGraph_ gt=(GanttGraph_)getContainer().getContainer();
			// Inside a Gantt graph the assignment is shown through the graph's vertical interval
			// window instead of as a raw number.
			s+="\n"+gt.getIntervalWindow(Oriented_I.VERTICAL).getValName(assignment);
		}
		else
			s+="\nassigned: "+assignment;
		return s;
	}

	public int getStart(){
		return start;
	}
	
	public int getDuration(){
		return duration;
	}
	
	public int getAssignment(){
		return assignment;
	}
	
	@Override
	public void setXVal(int s) {
		this.start=s;
	}

	@Override
	public void setYVal(int a) {
		this.assignment=a;
	}

	@Override
	public int getClass_ID() {
		return TASK;
	}

}
