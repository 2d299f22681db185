/*
 * Describes something laid out horizontally or vertically, with the two constants serving as
 * orientation values.
 */
package gui.components;

public interface Oriented_I {

	int HORIZONTAL=0;
	int VERTICAL=1;
	
	int getOrientation();
	
	void setOrientation(int orientation);
	
}
