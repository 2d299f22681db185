/*
 * Builds a plotting widget from six regions: a graph area, two graduated axes, two scroll bars and
 * a status area, all sized from the container's own width and height. Two interval windows, one
 * for x and one for y, are shared by every region and map pixels to axis values. Mouse listeners
 * on the frame act on them: a right-button drag draws a zoom box that narrows both windows, and a
 * press with any other button picks an interactive leaf, which later drags then move or scroll.
 * Subclasses supply the graph area through createGraphArea.
 */
package gui.components.macro;

import gui.Frame.Frame_;
import gui.Frame.listener.DragListener_;
import gui.Frame.listener.MousePressureListener_;
import gui.abstraction.IntervalWindow_;
import gui.components.Component_;
import gui.components.Component_I;
import gui.components.Dragable_Component_I;
import gui.components.Interactive_I;
import gui.components.Oriented_I;
import gui.components.rectangles.ComponentContainer_;
import gui.components.rectangles.GraduationAxis_;
import gui.components.rectangles.RectangleComponent_;
import gui.components.rectangles.ScrollRectangle_;
import gui.components.rectangles.StatusArea_;
import gui.components.rectangles.ZoomRectangle_;

import java.awt.Point;
import java.util.ArrayList;

import utils.Color_;

public abstract class Graph_ extends ComponentContainer_ implements Interactive_I{	
	protected StatusArea_ statusArea;
	/**
	 * Each window has a full range from getOrigin to getEnd and a visible part from getLeft to
	 * getRight; zooming and scrolling change only the visible part.
	 */
	protected IntervalWindow_ xAxis, yAxis;
	protected Frame_ frame;
	
	protected int smallTickSpacing=1;
	protected int bigTickSpacing=5;
	
	protected GraphArea_ graphArea;
	
	/**
	 * Holds the leaf components that setTarget hit-tests. It is filled once by the constructor, so
	 * it goes stale when children change until resetInteractiveComponents runs.
	 */
	protected ArrayList<Component_> interactiveComponents;
	/**
	 * Set by a non-right press and cleared on every release; while it is null, drags move nothing.
	 */
	protected Component_ currentInteractingComponent;
	
	public Graph_(double[] xywh, IntervalWindow_ xa, IntervalWindow_ ya, Frame_ frame){
		super(xywh, null);
		
		interactiveComponents=new ArrayList<>();
		
		this.frame=frame;
		
		xAxis=xa;
		yAxis=ya;
		
		final double scrollSize=10;
		// The y legend takes a sixth of the width and the plot takes five sixths of the height,
		// cast to whole pixels. For w=600 and h=600 that gives 100 and 500, so the graph area is
		// 600-100-10-1=489 pixels wide.
		double wYL=(int)(w/6);
		double hYL=(int)(h*5/6);
		
		// The graph area must be created first because createZoomRectangle reads graphArea.
		createGraphArea(new double[] {wYL, 0, w-wYL-scrollSize-1, hYL});
		createYLegend(new double[] {0, 0, wYL, hYL});
		createXLegend(new double[] {wYL, hYL, w-wYL-scrollSize-1, h-hYL-scrollSize-1});
		createYScroll(new double[] {w-scrollSize, 0, scrollSize, hYL});
		createXScroll(new double[] {wYL, h-scrollSize, w-wYL-scrollSize-1, scrollSize});
		createStatusArea(new double[] {0, hYL, wYL, h-hYL});
		
		createZoomRectangle();
		
		// This runs after every region is added so that their interactive leaves are collected.
		setInteractiveComponents(this);
		addDragInteraction();
	}

	protected void createXLegend(double[] xywh) {
		GraduationAxis_ r=GraduationAxis_.createHorizontalAxis(xywh, this);
		r.setColor(Color_.white);
		ajouter(r);
	}



	protected void createYLegend(double[] xywh) {
		GraduationAxis_ r=GraduationAxis_.createVerticalAxis(xywh, this);
		r.setColor(Color_.white);
		ajouter(r);		
	}



	protected void createXScroll(double[] xywh) {
		ComponentContainer_ cc=new ComponentContainer_(xywh, this);
		ajouter(cc);
		
		// Draws a 2-pixel line, centred vertically, as the scroll track.
		RectangleComponent_ r=new RectangleComponent_(new double[] {0, xywh[3]/2-1, xywh[2], 2}, cc, "");
		r.setColor(Color_.lightGray);
		r.setBorderColor(Color_.white);
		cc.ajouter(r);
		
		// The thumb starts out as wide as its whole container.
		ScrollRectangle_ r2=new ScrollRectangle_(new double[] {0, 0, xywh[2], xywh[3]}, cc, "X", Oriented_I.HORIZONTAL);
		r2.setColor(Color_.veryLightGray);
		r2.setBorderColor(Color_.white);
		cc.ajouter(r2);
	}



	protected void createYScroll(double[] xywh) {
		ComponentContainer_ cc=new ComponentContainer_(xywh, this);
		ajouter(cc);
		
		RectangleComponent_ r=new RectangleComponent_(new double[] {xywh[2]/2-1, 0, 2, xywh[3]}, cc, "");
		r.setColor(Color_.lightGray);
		r.setBorderColor(Color_.white);
		cc.ajouter(r);
		
		ScrollRectangle_ r2=new ScrollRectangle_(new double[] {0, 0, xywh[2], xywh[3]}, cc, "Y", Oriented_I.VERTICAL);
		r2.setColor(Color_.veryLightGray);
		r2.setBorderColor(Color_.white);
		cc.ajouter(r2);
	}



	protected void createStatusArea(double[] xywh) {
		statusArea=new StatusArea_(xywh, this,"Status ");
		statusArea.setColor(Color_.lightBlue);
		statusArea.setBorderColor(Color_.transBlue);
		ajouter(statusArea);		
	}
	
	protected abstract void createGraphArea(double[] coords);
	
	protected void createZoomRectangle(){
		final ZoomRectangle_ zm=new ZoomRectangle_(graphArea);
		graphArea.addZoom(zm);
		
		frame.addDragListener(new DragListener_(){
			@Override
			public void drag(Point p) {
				// The view is redrawn only when modifyArea reports that the zoom box changed.
				if(zm.modifyArea(p))
					frame.refreshView();
			}

			@Override
			public void mouseMoved(Point p) {
				
			}
		});
		
		frame.addMousePressureListener(new MousePressureListener_(){
			@Override
			public void mousePressed(Point p, int button) {
				// The right button starts a zoom; any other button is handled in addDragInteraction
				// to pick a component to drag.
				if (button==RIGHT_BUTTON) {
					zm.startZoom(p);
				}
			}

			@Override
			public void mouseReleased(Point p) {
				if (zm.isActive()) {
					// A box with no width or height, such as a right click with no drag, resets
					// both windows to their full range.
					if (zm.getW()>0&&zm.getH()>0) {
						zm.setActive(false);
						
						// Border protection is off, so the box corners map straight to axis values
						// inside the graph area's container.
						int t1=getXValueOnAxis(zm.getGlobalX(), zm, false);
						int t2=getXValueOnAxis(zm.getGlobalX()+zm.getW(), zm, false);
						int l1=getYValueOnAxis(zm.getGlobalY(), zm, false);
						int l2=getYValueOnAxis(zm.getGlobalY()+zm.getH(), zm, false);
						
						xAxis.setIntervalWindow(t1, t2);
						yAxis.setIntervalWindow(l1, l2);
					} else {
						xAxis.resetIntervalWindow();
						yAxis.resetIntervalWindow();
					}
					zm.setActive(false);
				}	
				frame.refreshView();
			}
		});
		
	}

	protected void addDragInteraction() {		
		frame.addDragListener(new DragListener_(){			
			@Override
			public void drag(Point p) {

				// Every drag reaches both listeners; this one acts only when a press has picked a
				// component.
				if (currentInteractingComponent!=null) {
					if(currentInteractingComponent instanceof Dragable_Component_I) {
						dragPoint((Dragable_Component_I) currentInteractingComponent, p);
					}else if(currentInteractingComponent instanceof ScrollRectangle_) {
						scroll((ScrollRectangle_)currentInteractingComponent, p);
					}
					frame.refreshView(); 
				} 
			}

			@Override
			public void mouseMoved(Point p) {
				
			}
		});
		
		frame.addMousePressureListener(new MousePressureListener_(){			
			@Override
			public void mousePressed(Point p, int button) {
				if (button!=RIGHT_BUTTON) {
					setTarget(p);
				}
			}
			
			@Override
			public void mouseReleased(Point p) {
				currentInteractingComponent=null;
				frame.refreshView();
			}

		});
	}
	
	public void resetInteractiveComponents() {
		interactiveComponents.clear();
		setInteractiveComponents(this);
	}
	
	
	/**
	 * Walks containers recursively and collects the interactive leaves; containers are never added
	 * themselves. It appends, so resetInteractiveComponents clears the list first.
	 */
	private void setInteractiveComponents(ComponentContainer_ cc) {
		if (getComponents().size()>0) {
			for (Component_ mc:cc.getComponents()) {
				if(mc instanceof ComponentContainer_) {
					setInteractiveComponents((ComponentContainer_) mc);
				}else if(mc.isInteractive()) {
					interactiveComponents.add(mc);
				}
			}
		} else {
			return;
		}
	}

	protected void setTarget(Point p){
		// The loop does not stop at a match, so the last matching component in list order wins,
		// and the status area is updated for each match along the way.
		for(Component_ mc:interactiveComponents) {
			if (mc.isIn(p)&&mc.notOut()) {
				currentInteractingComponent=mc;				
				if (statusArea!=null) statusArea.setDescribed(currentInteractingComponent);
			}			
		}
	}
	
	protected void dragPoint(Dragable_Component_I tr, Point p){
		// Border protection clamps the dragged point inside its container before converting it.
		tr.setXVal(getXValueOnAxis(p.x, tr, true));
		tr.setYVal(getYValueOnAxis(p.y, tr, true));
		
	}



	protected void scroll(ScrollRectangle_ sr, Point p) {
		if (sr.getOrientation()==Oriented_I.HORIZONTAL) {
			double x=p.x-sr.getContainer().getGlobalX();
			// The offset is capped so the thumb's far edge stays in the track.
			x=Math.min(x, sr.getContainer().getW()-sr.getW());
			// The ratio uses the full origin-to-end range, because the thumb shows where the
			// window sits in the whole range. For a 200-pixel track over 0..100 the ratio is 2,
			// and a pointer 50 pixels in gives newLeft=25.
			double xRatio=sr.getContainer().getW()/(xAxis.getEnd()-xAxis.getOrigin());			
			int newLeft=(int)Math.round((x/xRatio)+xAxis.getOrigin());
			newLeft=Math.max(xAxis.getOrigin(), newLeft);
			newLeft=Math.min(xAxis.getEnd(), newLeft);
			// This keeps the window's width. With left=10 and right=40, a new left of 25 gives a
			// new right of 55.
			int newRight=newLeft-xAxis.getLeft()+xAxis.getRight();
			xAxis.setIntervalWindow(newLeft , newRight);	
		} else {
			double y=p.y-sr.getContainer().getGlobalY();
			y=Math.max(0, y);
			y=Math.min(sr.getContainer().getH()-sr.getH(), y);
			double yRatio=sr.getContainer().getH()/(yAxis.getEnd()-yAxis.getOrigin());			
			int newLeft=(int)Math.round((y/yRatio)+yAxis.getOrigin());
			newLeft=Math.max(yAxis.getOrigin(), newLeft);
			newLeft=Math.min(yAxis.getEnd(), newLeft);
			int newRight=newLeft-yAxis.getLeft()+yAxis.getRight();
			yAxis.setIntervalWindow(newLeft, newRight);
		}
		
	}

	protected int getXValueOnAxis(double pix, Component_I c, boolean borderProtection) {
		ComponentContainer_ cc=c.getContainer();		
		// Pixels per unit across the visible window. For a container 400 pixels wide and a window
		// of 0..100 the ratio is 4, so a point 200 pixels past the container's left edge maps to
		// 50.
		double ratio=cc.getW()/(xAxis.getRight()-xAxis.getLeft());
		double x1=pix-cc.getGlobalX();
		if(borderProtection) {
			x1=Math.max(0, x1);
			x1=Math.min(cc.getW(), x1);
			
			if(c instanceof RectangleComponent_) {
				RectangleComponent_ cr=(RectangleComponent_)c;
				// For a rectangle this also keeps its far edge inside the container.
				x1=Math.min(x1, cc.getW()-cr.getW());
			}
		}
		x1=(x1/ratio)+xAxis.getLeft();
		return (int)Math.round(x1);
	}



	protected int getYValueOnAxis(double piy, Component_I c, boolean borderProtection) {
		ComponentContainer_ cc=c.getContainer();
		
		// The offset from the container's top maps to getLeft, so axis values grow downward on
		// screen.
		double ratio=cc.getH()/(yAxis.getRight()-yAxis.getLeft());
		double y1=piy-cc.getGlobalY();
		if(borderProtection) {
			y1=Math.max(0, y1);
			y1=Math.min(cc.getH(), y1);
			
			if(c instanceof RectangleComponent_) {
				RectangleComponent_ cr=(RectangleComponent_)c;
				y1=Math.min(y1, cc.getH()-cr.getH());
			}
		}
		y1=(y1/ratio)+yAxis.getLeft();
		return (int)Math.round(y1);
	}
	
	@Override
	public Component_ getCurrentInteractingComponent() {
		return currentInteractingComponent;
	}
	
	public GraphArea_ getGraphArea_(){
		return graphArea;
	}
	
	/**
	 * HORIZONTAL selects the x axis; any other value selects the y axis.
	 */
	public IntervalWindow_ getIntervalWindow(int o){
		if (o==Oriented_I.HORIZONTAL) return xAxis;
		else return yAxis;
	}
	
	public IntervalWindow_ getXIntervalWindow(){
		return xAxis;
	}
	
	public IntervalWindow_ getYIntervalWindow(){
		return yAxis;
	}
	
	public int getSmallTickSpacing() {
		return smallTickSpacing;
	}

	public void setSmallTickSpacing(int smallTickSpacing) {
		this.smallTickSpacing = smallTickSpacing;
	}

	public int getBigTickSpacing() {
		return bigTickSpacing;
	}
	
	public void setBigTickSpacing(int bigTickSpacing) {
		this.bigTickSpacing = bigTickSpacing;
	}
}
