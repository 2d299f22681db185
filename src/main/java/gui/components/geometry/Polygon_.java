package gui.components.geometry;

import gui.abstraction.Point_;
import gui.components.rectangles.ComponentContainer_;

import java.util.LinkedList;

public class Polygon_ extends ComponentContainer_ {

	LinkedList<Point_> points;
	
	public Polygon_(ComponentContainer_ cc, LinkedList<Point_> pts) {
		super(new double[]{0,0,0,0}, cc);
		
		points = pts;
		create();
	}
	
	private void create(){
		 
		// Each pass creates a segment plus its start point. A segment's end is kept as the next
		// segment's start, and the closing edge ends at the first start, so each vertex is one
		// PointComponent_ shared by its two segments.
		PointComponent_ first = null, next = null;
		for(int i=0; i<points.size()-1; i++){
			Point_ p = points.get(i);
			PointComponent_ pa = next!=null ? next : new PointComponent_(p.getX(), p.getY(), p.getName(), getContainer());
			if(first==null) first = pa;
			
			Point_ p1 = points.get(i+1);
			PointComponent_ pb = next = new PointComponent_(p1.getX(), p1.getY(), p1.getName(), getContainer());
			
			getContainer().ajouter(new Segment_(pa, pb, getContainer()));
			getContainer().ajouter(pa);
		}
		
		// Closing edge from last to first point. An empty list throws here; a single point makes a
		// segment to itself.
		Point_ p = points.get(points.size()-1);
		PointComponent_ pa = next!=null ? next : new PointComponent_(p.getX(), p.getY(), p.getName(), getContainer());
		
		PointComponent_ pb = first!=null ? first : pa;
		
		getContainer().ajouter(new Segment_(pa, pb, getContainer()));
		getContainer().ajouter(pa);
	}
}
