/*
 * Pairs a public name string and type string, both assigned by the sole constructor.
 */
package cn.evvibex.tdztproject.app.model;

public class AnimalObject {

	public String name;
	public String type;

	public AnimalObject(String name, String type) {
		super();
		this.name = name;
		this.type = type;
	}

}
