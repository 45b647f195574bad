/*
 * Checked exception with a message only; callers must catch or declare it.
 */
package com.i.api;

public class NoWishCreateException extends Exception{

	public NoWishCreateException(String message) {
		super(message);
	}
}
