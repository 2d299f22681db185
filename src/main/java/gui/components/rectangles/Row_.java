/*
 * Tags a rectangle with an integer row index; it is built without coordinates, and the shorter
 * constructor uses an empty name.
 */
package gui.components.rectangles;

public class Row_ extends RectangleComponent_{

	private int row;
	
	public Row_(ComponentContainer_ cc, int r) {
		this(cc, "", r);
	}

	public Row_(ComponentContainer_ cc, String n, int r) {
		super(cc, n);
		this.row=r;
	}
	
	public int getRow(){
		return row;
	}

	@Override
	public int getClass_ID() {
		return ROW;
	}

}
