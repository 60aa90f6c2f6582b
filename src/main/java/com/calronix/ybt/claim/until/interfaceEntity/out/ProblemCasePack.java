/*
 * JAXB root element ProblemCasePack, wrapping a list of ProblemCase records.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "ProblemCasePack")
public class ProblemCasePack implements Serializable {

	private static final long serialVersionUID = -7257677783043121469L;
	
	/**
	 * Each list item becomes its own repeated problemPack element with no wrapping element around
	 * them, and a null list writes nothing.
	 */
	@XmlElement(name = "problemPack")
	private List<ProblemCase> problemPack;

	public List<ProblemCase> getProblemPack() {
		return problemPack;
	}

	public void setProblemPack(List<ProblemCase> problemPack) {
		this.problemPack = problemPack;
	}

}
