/*
 * Pairs one ProblemResult with one ProblemEntity, both exposed through getters and setters.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

public class ProblemPack implements Serializable {

	private static final long serialVersionUID = -2369498663205L;
	
	/**
	 * These fields are package-private rather than private, so classes in this package can read
	 * and write them directly without going through the setters.
	 */
	ProblemResult problemResult;
	ProblemEntity problemEntity;

	public ProblemPack() {
		super();
	}

	public ProblemResult getProblemResult() {
		return problemResult;
	}

	public void setProblemResult(ProblemResult problemResult) {
		this.problemResult = problemResult;
	}

	public ProblemEntity getProblemEntity() {
		return problemEntity;
	}

	public void setProblemEntity(ProblemEntity problemEntity) {
		this.problemEntity = problemEntity;
	}

}
