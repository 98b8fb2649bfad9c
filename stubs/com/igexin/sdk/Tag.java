/*
 * Stand-in for the Getui push SDK's Tag (com.igexin.sdk): a name the server can push to.
 */
package com.igexin.sdk;

public class Tag {

	private String name;

	public void setName(String name) {
		this.name = name;
	}
}
