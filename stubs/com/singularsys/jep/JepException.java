package com.singularsys.jep;

/**
 * Stand-in for com.singularsys.jep.JepException (Jep 3, served by no registry): the checked
 * exception that {@link Jep} throws when an expression does not parse or evaluate.
 */
public class JepException extends Exception {
	private static final long serialVersionUID = 1L;

	public JepException(String message, Throwable cause) {
		super(message, cause);
	}
}
