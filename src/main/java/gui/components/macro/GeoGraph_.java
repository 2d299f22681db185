/*
 * A Graph_ whose plotting area is a GeoGraphArea, built only through the static factory from an x
 * and a y interval window.
 */
package gui.components.macro;

import gui.Frame.Frame_;
import gui.abstraction.IntervalWindow_;

public class GeoGraph_ extends Graph_ {

	
	private GeoGraph_(double[] xywh, IntervalWindow_ xa, IntervalWindow_ ya, Frame_ frame){
		super(xywh, xa, ya, frame);
	}
	
	public static GeoGraph_ createGeometricalGraph(double[] xywh, IntervalWindow_ xa, IntervalWindow_ ya, Frame_ frame){
		return new GeoGraph_(xywh, xa, ya, frame);
	}
	
	@Override
	protected void createGraphArea(double[] coords){
		// getGeoGraphArea_ relies on this type for its cast.
		graphArea = new GeoGraphArea(coords, this);
		ajouter(graphArea);
	}
	
	public GeoGraphArea getGeoGraphArea_(){
		return (GeoGraphArea) graphArea;
	}
}
