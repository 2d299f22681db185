/*
 * Keeps a rectangle's child components in insertion order, added with ajouter and handed out as
 * the live list itself, so callers' changes show here.
 */
package gui.components.rectangles;

import gui.components.Component_;

import java.util.LinkedList;

public class ComponentContainer_ extends RectangleComponent_{

	protected LinkedList<Component_> components;

	public ComponentContainer_(double[] xywh, ComponentContainer_ cc) {
		super(xywh, cc, "container");
		this.components=new LinkedList<Component_>();
	}

	public void ajouter(Component_ mc){
		components.add(mc);
	}

	/**
	 * Matches by reference, not equals, and removes only the first hit; an absent component leaves
	 * the list unchanged.
	 */
	public void removeComponent(Component_ c){
		for(int i=0; i<components.size(); i++)
			if(c==components.get(i)){
				components.remove(i);
				return;
			}
	}
	
	public LinkedList<Component_> getComponents(){
		return components;
	}

	@Override
	public int getClass_ID() {
		return CONTAINER;
	}
}
