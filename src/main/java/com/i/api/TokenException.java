/*
 * Checked exception holding just a message; callers must catch or declare it.
 */
package com.i.api;

public class TokenException extends Exception{

	public TokenException(String message) {
		super(message);
	}
}
