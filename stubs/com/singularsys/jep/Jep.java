package com.singularsys.jep;

import java.util.Stack;

import org.nfunk.jep.ASTFunNode;
import org.nfunk.jep.JEP;
import org.nfunk.jep.Node;
import org.nfunk.jep.ParseException;
import org.nfunk.jep.Variable;
import org.nfunk.jep.function.Comparative;
import org.nfunk.jep.function.Logical;
import org.nfunk.jep.function.Not;
import org.nfunk.jep.function.PostfixMathCommand;

/**
 * Stand-in for com.singularsys.jep.Jep (Jep 3, served by no registry) with the members the
 * program calls only. The work is handed to the served expression package org.scijava:jep
 * (org.nfunk.jep.JEP). As in Jep 3: standard functions plus min/max, constants true/false,
 * undeclared variables allowed at parse, and a comparison or logical expression evaluates to a
 * Boolean (org.nfunk.jep gives 1.0/0.0 there).
 */
public class Jep {
	private final JEP jep = new JEP();
	private Node topNode;

	public Jep() {
		jep.addStandardFunctions();
		jep.addStandardConstants();
		jep.addConstant("true", Boolean.TRUE);
		jep.addConstant("false", Boolean.FALSE);
		jep.addFunction("min", new MinMax(false));
		jep.addFunction("max", new MinMax(true));
		jep.setAllowUndeclared(true);
	}

	public void addVariable(String name, Object value) {
		jep.addVariable(name, value);
	}

	/**
	 * Gives an org.nfunk.jep Variable, unlike Jep 3's com.singularsys.jep.Variable.
	 */
	public Variable getVariable(String name) {
		return jep.getVar(name);
	}

	/**
	 * Gives an org.nfunk.jep node, unlike Jep 3's com.singularsys.jep.parser.Node.
	 */
	public Node parse(String expression) throws JepException {
		try {
			topNode = jep.parse(expression);
			return topNode;
		} catch (ParseException e) {
			throw new JepException(e.getMessage(), e);
		}
	}

	public Object evaluate() throws JepException {
		Object result;
		try {
			result = jep.evaluate(topNode);
		} catch (ParseException e) {
			throw new JepException(e.getMessage(), e);
		}
		if (topNode instanceof ASTFunNode && result instanceof Number) {
			Object f = ((ASTFunNode) topNode).getPFMC();
			if (f instanceof Comparative || f instanceof Logical || f instanceof Not) {
				return ((Number) result).doubleValue() != 0.0;
			}
		}
		return result;
	}

	public double evaluateD() throws JepException {
		Object result = evaluate();
		if (result instanceof Number) {
			return ((Number) result).doubleValue();
		}
		if (result instanceof Boolean) {
			return ((Boolean) result) ? 1.0 : 0.0;
		}
		throw new JepException("Result is not a number: " + result, null);
	}

	/** min(a,b,...) and max(a,b,...) of numbers, as Jep 3 has them. */
	private static class MinMax extends PostfixMathCommand {
		private final boolean max;

		MinMax(boolean max) {
			this.max = max;
			numberOfParameters = -1;
		}

		@SuppressWarnings({ "rawtypes", "unchecked" })
		public void run(Stack stack) throws ParseException {
			checkStack(stack);
			double r = max ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
			for (int i = 0; i < curNumberOfParameters; i++) {
				Object o = stack.pop();
				if (!(o instanceof Number)) {
					throw new ParseException("Invalid parameter type");
				}
				double d = ((Number) o).doubleValue();
				r = max ? Math.max(r, d) : Math.min(r, d);
			}
			stack.push(new Double(r));
		}
	}
}
