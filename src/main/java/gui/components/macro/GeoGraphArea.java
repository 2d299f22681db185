/*
 * A geometry plotting area that registers points by name, ignoring names already present, and then
 * draws segments or closed polygons between registered points looked up by name, skipping any pair
 * with an unknown name. The points list mirrors the point components in the inherited component
 * list; deleteAllPoints clears both, while deleteAllSegments leaves the points in place.
 */
package gui.components.macro;

import gui.abstraction.Point_;
import gui.components.geometry.PointComponent_;
import gui.components.geometry.Segment_;
import gui.components.rectangles.ComponentContainer_;

import java.util.ArrayList;
import java.util.Collection;

public class GeoGraphArea extends GraphArea_ {

	private ArrayList<PointComponent_> points = new ArrayList<PointComponent_>();
	
	public GeoGraphArea(double[] xywh, ComponentContainer_ cc) {
		super(xywh, cc);
	}

	public void addPoints(Collection<Point_> pts) {
		for(Point_ p : pts){
			
			// 1. Verify if not already in
			boolean alreadyIn = false;
			// Names added earlier in the same call count too, since each new point is registered
			// before the next one is checked.
			for(int i=0; i<points.size(); i++)
				if(p.getName().equals(points.get(i).getName()))	alreadyIn = true;
			
			// 2. If not already in, add
			if(!alreadyIn){
				PointComponent_ pc = new PointComponent_(p.getX(), p.getY(), p.getName(), this);
				points.add(pc);
				ajouter(pc);
			}
		}
	}
	
	public void drawPolygon(ArrayList<Point_> pts){
		if(pts.size()>0){
			for(int j=0; j<pts.size()-1; j++){
				PointComponent_ pc = getPC(pts.get(j));
				PointComponent_ pc1 = getPC(pts.get(j+1));
				if(pc!=null && pc1!=null)
					ajouter(new Segment_(pc, pc1, this));
			}
			// The closing edge joins the last point to the first: A, B, C gives A-B, B-C, then
			// C-A, and a single point gives a segment from the point to itself.
			PointComponent_ pc = getPC(pts.get(pts.size()-1));
			PointComponent_ pc1 = getPC(pts.get(0));
			if(pc!=null && pc1!=null)
				ajouter(new Segment_(pc, pc1, this));
		}
	}
	
	public void drawSegments(ArrayList<Point_> pts){
		if(pts.size()>0){
			for(int j=0; j<pts.size()-1; j++){
				PointComponent_ pc = getPC(pts.get(j));
				PointComponent_ pc1 = getPC(pts.get(j+1));
				if(pc!=null && pc1!=null)
					ajouter(new Segment_(pc, pc1, this));
			}
		}
	}
	
	public void deleteAllSegments(){
		for(int i=0; i<components.size(); i++){
			if(components.get(i) instanceof Segment_){
				// Stepping back keeps the element that shifts into slot i from being skipped.
				components.remove(i);
				i--;
			}
		}
	}
	
	public void deleteAllPoints(){
		for(int i=0; i<components.size(); i++){
			if(components.get(i) instanceof PointComponent_){
				components.remove(i);
				i--;
			}
		}
		points = new ArrayList<PointComponent_>();
	}
	
	private PointComponent_ getPC(Point_ pt){
		for(PointComponent_ pc : points)
			if(pc.getName().equals(pt.getName()))
				return pc;
		
		return null;
	}
	
	public ArrayList<PointComponent_> getPoints(){ return points; }
}
