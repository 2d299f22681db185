/*
 * Builds a random scheduling problem with the Choco constraint solver and shows the result as a
 * Gantt chart with one row per employee. The constructor opens the frame and chart.
 * createAndShowPlanning then models 30 tasks and solves. It reads each task's start and assigned
 * employee from the solver and passes them to the chart before revalidating and repainting.
 */
package application;

import choco.Choco;
import choco.cp.model.CPModel;
import choco.cp.solver.CPSolver;
import choco.kernel.model.variables.integer.IntegerVariable;

import gui.Frame.Frame_;
import gui.Frame.Frame_Swing_;
import gui.abstraction.IntervalWindow_;
import gui.components.macro.GanttGraph_;

import java.util.Random;

public class PSPApplication_	{
	Frame_ frame;
	GanttGraph_ content;
	String[] employees={"Maurice","Claude","Maria","Brigitte","Manuel","Paul", "Joe","John","Alex"};
	int[] bounds={10,50};

	public PSPApplication_(int x, int y, int w, int h){
		// The time axis reaches 10 units past the bounds on each side, so it runs from 0 to 60 for
		// bounds of 10 and 50.
		IntervalWindow_ timeWindow=new IntervalWindow_(bounds[0]-10,bounds[1]+10);
		IntervalWindow_ rowWindow=new IntervalWindow_(employees);

		frame=new Frame_Swing_(x,y,w+30,h+50);

		content=GanttGraph_.createGanttGraph(new double[]{0,0,w,h}, timeWindow, rowWindow, frame);

		frame.addContent(content,timeWindow,rowWindow);

		frame.confirm();
		frame.refreshView();
	}

	void createAndShowPlanning() {
		CPModel model=new CPModel();
		CPSolver solver=new CPSolver();//creation du solveur
		int nbTasks=30;
		int nbEmployees=employees.length;

		int[] durs=new int[nbTasks];
		IntegerVariable[] starts=new IntegerVariable[nbTasks];
		IntegerVariable[] assignements=new IntegerVariable[nbTasks];
		IntegerVariable end=Choco.makeIntVar("obj", bounds[0], bounds[1]);
		Random rd=new Random();
		for(int t=0;t<nbTasks;t++){
			// Each duration is between 8 and 12, because nextInt(5) yields 0 to 4.
			durs[t]=8+rd.nextInt(5);
			assignements[t]=Choco.makeIntVar("ass "+t, 0, nbEmployees-1);
			// The start's upper bound keeps each task inside the bounds; a 12-unit task, for
			// example, starts no later than 38.
			starts[t]=Choco.makeIntVar("st "+t, bounds[0], bounds[1]-durs[t]);
		}
		for(int t=0;t<nbTasks;t++){
			for(int t2=t+1;t2<nbTasks;t2++){
				// When two tasks share an employee, the lower-indexed one must finish before the
				// other starts, which fixes their order on that employee.
				model.addConstraint(Choco.implies(Choco.eq(assignements[t],assignements[t2]), Choco.leq(Choco.plus(starts[t],durs[t]), starts[t2])));
			}
			model.addConstraint(Choco.geq(end, starts[t]));
		}
		solver.read(model);
		//procedure qui place des taches les unes à la suite des autres
		if (solver.solve())
		{
			//solution trouvée
			System.out.println("placement succeed");
		}
		else
		{
			//Impossible de trouver une solution (verifier les contraintes du CPS)
			System.out.println("placement failed, review CPS constraints");
		}
		//récupération des tâches après rangement pour affichage
		int[] st=new int[nbTasks];
		int[] ass=new int[nbTasks];
		for(int t=0;t<nbTasks;t++){
			st[t]=solver.getVar(starts[t]).getVal();
			ass[t]=solver.getVar(assignements[t]).getVal();
		}
		content.addTasks(st,durs,ass);
		frame.confirm();
		frame.refreshView();
	}

	public static void main(String[] args) {
		PSPApplication_ jf=new PSPApplication_(0,0,500,400 );
		jf.createAndShowPlanning();
	}

}
