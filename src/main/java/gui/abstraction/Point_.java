package gui.abstraction;

/**
 * A named point in axis values; graphs tell points apart by name.
 */
public class Point_	{
	/**
	 * Set only by the constructor, so a Point_ never changes.
	 */
	private int x, y;
	private String name;

	public Point_(int x, int y, String name) {
		this.x=x;
		this.y=y;
		this.name=name;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public String getName() {
		return name;
	}

}
