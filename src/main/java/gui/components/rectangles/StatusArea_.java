/*
 * Holds a status rectangle whose shown name can follow another component.
 */
package gui.components.rectangles;

import gui.components.Component_;

public class StatusArea_ extends RectangleComponent_{

	protected Component_ described;
	
	public StatusArea_(double[] xywh, ComponentContainer_ cc, String name) {
		super(xywh, cc, name);
	}
	
	public void setDescribed(Component_ c){
		this.described=c;
	}

	@Override
	public String getName(){
		if(described!=null)
			return described.getLabel();
		
		return this.name;
	}
	
	@Override
	public int getClass_ID() {
		return STATUS;
	}
}
