/*
 * Supplies a GeoGraphArea as the graph area of the base graph and shows a numeric value in its
 * status area.
 */
package gui.components.macro;

import gui.Frame.Frame_;
import gui.abstraction.IntervalWindow_;

public class TSPGraph_ extends Graph_ {
	
	public TSPGraph_(double[] xywh, IntervalWindow_ horizontalAxis, IntervalWindow_ verticalAxis, Frame_ frame) {
		super(xywh, horizontalAxis, verticalAxis, frame);
	}

	@Override
	protected void createGraphArea(double[] coords) {
		// This runs inside the base constructor before the zoom rectangle is built, so graphArea
		// must be assigned here.
		graphArea=new GeoGraphArea(coords, this);
		ajouter(graphArea);
	}
	
	public GeoGraphArea getGeoGraphArea_(){
		return (GeoGraphArea)graphArea;
	}
	
	public void setVal(double v) {
		statusArea.setName("obj val : \n\n"+v);
	}	
}
