/*
 * Opens a Swing window holding a geometric graph whose x axis runs from -30 to 50 and whose y axis
 * runs from -30 to 40. It then plots seven labelled points and outlines triangle ABC and
 * quadrilateral DEFG among them. The constructor builds the frame and graph, and draw must come
 * after it because it draws into that graph before revalidating and repainting the frame.
 */
package application;

import gui.Frame.Frame_;
import gui.Frame.Frame_Swing_;
import gui.abstraction.IntervalWindow_;
import gui.abstraction.Point_;
import gui.components.macro.GeoGraph_;

import java.util.ArrayList;

public class DrawApplication_	{
	Frame_ frame;
	GeoGraph_ content;

	public DrawApplication_(int x, int y, int w, int h){
		IntervalWindow_ xAxis=new IntervalWindow_(-30,50);
		IntervalWindow_ yAxis=new IntervalWindow_(-30,40);

		// The frame is 30 pixels wider and 50 pixels taller than the graph area, so main's 500 by
		// 400 gives a 530 by 450 window.
		frame=new Frame_Swing_(x,y,w+30,h+50);

		content=GeoGraph_.createGeometricalGraph(new double[]{0,0,w,h}, xAxis, yAxis, frame);

		frame.addContent(content,xAxis,yAxis);

		frame.confirm();
		frame.refreshView();
	}

	
	void draw(){
		Point_ pa=new Point_(4,10,"A");
		Point_ pb=new Point_(9,30,"B");
		Point_ pc=new Point_(33,25,"C");
		Point_ pd=new Point_(10,5,"D");
		Point_ pe=new Point_(30,5,"E");
		Point_ pf=new Point_(30,-10,"F");
		Point_ pg=new Point_(10,-10,"G");

		ArrayList<Point_> points=new ArrayList<Point_>();
		points.add(pa);
		points.add(pb);
		points.add(pc);
		points.add(pd);
		points.add(pe);
		points.add(pf);
		points.add(pg);

		ArrayList<Point_> triangleABC=new ArrayList<Point_>();
		triangleABC.add(pa);
		triangleABC.add(pb);
		triangleABC.add(pc);

		ArrayList<Point_> rectDEFG=new ArrayList<Point_>();
		rectDEFG.add(pd);
		rectDEFG.add(pe);
		rectDEFG.add(pf);
		rectDEFG.add(pg);

		content.getGeoGraphArea_().addPoints(points);
		content.getGeoGraphArea_().drawPolygon(triangleABC);
		content.getGeoGraphArea_().drawPolygon(rectDEFG);
		
		content.resetInteractiveComponents();
		frame.confirm();
		frame.refreshView();
	}
	

	public static void main(String[] args) {
		DrawApplication_ jf=new DrawApplication_(0,0,500, 400 );
		jf.draw();
	}

}
