/*
 * Tracks a full integer range from origin to end and a visible sub-range from left to right. The
 * visible range starts as the full range and can be shifted, set or reset, and an optional name
 * array labels each index.
 */
package gui.abstraction;

public class IntervalWindow_	{
	private int origin, end;
	private int left, right;
	private String[] valName;

	public IntervalWindow_(int o, int e, int l, int r) {
		origin=o;
		left=l;
		right=r;
		end=e;
	}

	public IntervalWindow_(int o, int e) {
		this(o,e,o,e);
	}

	public IntervalWindow_(String[] vn) {
		this(0,vn.length-1,0,vn.length-1);
		valName=vn;
	}

	/**
	 * Shifts only when the right edge stays within end; with right at 10 and end at 12, advancing
	 * by 3 does nothing.
	 */
	public void advanceInterval(int d) {
		if(right+d<=end){
			left+=d;
			right+=d;
		}
	}

	public void setIntervalWindow(int l, int r) {
		left=l;
		right=r;
	}

	public void resetIntervalWindow() {
		left=origin;
		right=end;
	}
	
	public String getValName(int i){
		if(valName==null){
			return i+"";
		}
		return valName[i];
	}
	
	public int getOrigin(){
		return origin;
	}
	
	public int getEnd(){
		return end;
	}

	public void setOrigin(int origin) {
		this.origin = origin;
	}

	public int getLeft() {
		return left;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public int getRight() {
		return right;
	}

	public void setRight(int right) {
		this.right = right;
	}



}
