/*
 * Holds an ordered list of integers, optionally seeded with one, and prints it as the list
 * followed by a newline.
 */
package application;

import java.util.LinkedList;

public class Tour_ {

	public LinkedList<Integer> pts=new LinkedList<Integer>();

	public Tour_(int i){
		pts.add(i);
	}

	public Tour_(){

	}

	@Override
	public String toString(){
		return pts.toString()+"\n";
	}

}
