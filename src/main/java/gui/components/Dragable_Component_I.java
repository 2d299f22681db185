/*
 * Describes a component whose values can be set along x and y, as when it is dragged.
 */
package gui.components;

public interface Dragable_Component_I extends Component_I	{

	void setXVal(int x);
	void setYVal(int y);
	
}
