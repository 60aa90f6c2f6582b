/*
 * Runs the real-name exchange over a real broker: a policy is pushed and a person entered on its
 * list. The state message 85 is then sent through CoreQueues, and the test waits for the core's
 * answer to reach the program's answer container. The container's listener is wrapped for the test
 * so each answer is also queued here, and it is restored afterwards.
 */
package com.calronix.ybt.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.nio.file.Files;
import java.nio.file.Path;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.junit.AfterClass;
import org.junit.Test;
import org.springframework.jms.listener.DefaultMessageListenerContainer;

import com.calronix.stub.core.CoreQueues;
import com.calronix.stub.core.CoreStandIn;
import com.calronix.test.WebTestBase;

/**
 * 契约实名化 through the broker: the core's state 85 for a policy whose list was entered starts the real-name job,
 * which sends the list (a JSON array, zipped) on ybt.queryInsuredrealizedRequest; the core (its stand-in's
 * CoreQueues) answers on ybt.queryInsuredrealizedResponse.
 */
public class ContractRealNameQueuesTest extends WebTestBase {

	@AfterClass
	public static void stopCore() throws Exception {
		// Runs after every test of the class.
		CoreQueues.stop(); // the other tests take the request queues themselves
	}

	@Test
	public void listSentOnStateEightyFiveComesBackAnswered() throws Exception {
		// CoreStandIn first, then CoreQueues connected to its broker, so the request queue is
		// consumed and answered.
		CoreStandIn.start();
		CoreQueues.start(CoreQueues.brokerUrl());
		String answer = perform(post("/ybt/InsureInfoAction/syncInsure").header("ServiceCode", "T").header("SystemCode", "CORE").header("MessageID", "M1")
				.content(("<TXLife><TXLifeRequest><transType>T</transType><SendCode>SC8800101</SendCode><PolicyId>8800101</PolicyId><PlanMode>1</PlanMode>"
						+ "<PlanInfo><PlanNumber>A</PlanNumber><PlanName>在职</PlanName><PlanInsuredAmount>10000</PlanInsuredAmount>"
						+ "<ProductInfo><ProductId>60043</ProductId><ProductNum>60043</ProductNum></ProductInfo></PlanInfo></TXLifeRequest></TXLife>")
						.getBytes("UTF-8"))).getResponse().getContentAsString();
		// resultCode 000 means the policy push was accepted.
		assertTrue(answer, answer.contains("<resultCode>000</resultCode>"));
		// One person on the list, so the real-name job has a row to send.
		assertEquals("0", call(post("/ybt/security/RecognizeeInfoTempAction/add").param("sendCode", "SC8800101").param("serialNumber", "1")
				.param("personName", "王五").param("gender", "1").param("birthday", "1980-01-02").param("idType", "0")
				.param("idNumber", "110101198001020099").param("planNumber", "A")).get("ret"));

		// the program's receiver of the answers only logs them: what its container hands it is kept here too
		DefaultMessageListenerContainer container = wac.getBean("queryInsuredrealizedContainer", DefaultMessageListenerContainer.class);
		// The program's listener is kept both to delegate to and to restore in the finally block.
		final MessageListener receiver = (MessageListener) container.getMessageListener();
		final BlockingQueue<String> answers = new LinkedBlockingQueue<String>();
		// Records "key1 property:text" of each answer and then passes the message on, so the
		// program still handles it; a JMSException's text is queued instead so the poll still
		// ends.
		container.setMessageListener(new MessageListener() {
			@Override
			public void onMessage(Message m) {
				try {
					answers.add(m.getStringProperty("key1") + ":" + ((TextMessage) m).getText());
				} catch (JMSException e) {
					answers.add(e.toString());
				}
				receiver.onMessage(m);
			}
		});
		try {
			// CoreQueues.send takes a command, a destination and a file path, so the status XML is
			// written to a temporary file first.
			Path status = Files.createTempFile("status", ".xml");
			Files.write(status, ("<notifyBusiness><notify><groupPolicy><applyCode>SC8800101</applyCode><policyCode>8800101</policyCode>"
					+ "<pStateId>85</pStateId></groupPolicy></notify></notifyBusiness>").getBytes("UTF-8"));
			CoreQueues.send(new String[] { "send", "ybt.grouppolicStatus", status.toString() });
			// Waits at most 20 seconds; poll answers null on timeout, which the assert reports.
			String answered = answers.poll(20, TimeUnit.SECONDS);
			// The answer's key1 property carries the send code, and its body the policy code with
			// resultCode 000.
			assertTrue("the core's answer: " + answered, answered != null && answered.startsWith("SC8800101:")
					&& answered.contains("<policyCode>8800101</policyCode><resultCode>000</resultCode>"));
		} finally {
			// Puts the program's listener back even if the wait or the assert fails, since the
			// container bean is shared by the context.
			container.setMessageListener(receiver);
		}
	}
}
