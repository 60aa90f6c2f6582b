package com.calronix.stub.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.TextMessage;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * STAND-IN (not part of the product): the core system's side of the message queues of the application's
 * embedded broker, reached over its TCP connector (tcp://127.0.0.1:jms.brokerPort). It answers each request
 * queue the program sends to on its response queue, computed from the request and the policies of
 * stubs/core-policies.json, and prints the program's answers to the core's own messages:
 * <ul>
 * <li>ybt.claimVetoRequest (zip of the veto JSON) -> ybt.claimVetoResponse: {claimBatchReject: the veto, concluded "0"}</li>
 * <li>ybt.synchronousRequest (zip of the batch JSON) -> ybt.synchronousResponse: {batchNo, result: Y when the batch's
 * policy is held, else N}</li>
 * <li>ybt.changeInsuredrealizedRequest (zip of the real-name JSON, named by the send code) ->
 * ybt.changeInsuredrealizedResponse: &lt;insuredrealized&gt; with the change id, service id and the policy of that send code</li>
 * <li>ybt.queryInsuredrealizedRequest (zip of the list's JSON array, SendCode) -> ybt.queryInsuredrealizedResponse: the same answer with key1 = SendCode</li>
 * <li>ybt.queryInsureRequest (C80000016 JSON) -> ybt.queryInsureResponse and ybt.queryPolicyInfoRequest (C80000017 JSON) ->
 * ybt.queryPolicyInfoResponse: the answers of the HTTP services</li>
 * <li>ybt.queryTalInfoRequest, ybt.changeSyncInsureFullResponse: the program's answers, printed</li>
 * </ul>
 * The core's own messages are sent on command: {@link #send(String[])}.
 */
public class CoreQueues {

	private static Connection connection;

	/** tcp://127.0.0.1:jms.brokerPort (system property, else config.properties). */
	public static String brokerUrl() throws Exception {
		return "tcp://127.0.0.1:" + CoreStandIn.setting("jms.brokerPort").trim();
	}

	/** Takes the core's side of the queues; a second call while it runs does nothing. */
	public static synchronized void start(String brokerUrl) throws JMSException {
		if (connection != null) {
			return;
		}
		// failover: waits for the application's broker and reconnects after a restart of it
		connection = new ActiveMQConnectionFactory("failover:(" + brokerUrl + ")").createConnection();
		for (final String queue : new String[] { "claimVeto", "synchronous", "changeInsuredrealized", "queryInsuredrealized",
				"queryInsure", "queryPolicyInfo", "queryTalInfo", "changeSyncInsureFullResponse" }) {
			final Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			final String name = queue.endsWith("Response") ? queue : queue + "Request";
			session.createConsumer(session.createQueue("ybt." + name)).setMessageListener(new MessageListener() {
				@Override
				public void onMessage(Message request) {
					try {
						Message answer = answer(session, queue, request);
						System.out.println("core stand-in: ybt." + name + (answer == null ? " taken: " + (request instanceof TextMessage
								? ((TextMessage) request).getText() : ((org.apache.activemq.command.ActiveMQMessage) request).getProperties())
								: " answered on ybt." + queue + "Response: " + text(answer)));
						if (answer != null) {
							session.createProducer(session.createQueue("ybt." + queue + "Response")).send(answer);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
		connection.start();
		System.out.println("core stand-in: on the queues of " + brokerUrl);
	}

	public static synchronized void stop() throws JMSException {
		if (connection != null) {
			connection.close();
			connection = null;
		}
	}

	/** The core's answer to a request of the queue pair; null: the program's own answer, nothing to send. */
	static Message answer(Session session, String queue, Message request) throws Exception {
		if ("claimVeto".equals(queue)) { // 首席否决：否决成立，各赔案同
			JSONObject veto = JSONObject.fromObject(unzip((BytesMessage) request, null));
			veto.put("vetoConslusion", "0");
			veto.put("errorCode", "000");
			JSONArray cases = veto.optJSONArray("claimCaseReject");
			for (int i = 0; cases != null && i < cases.size(); i++) {
				cases.getJSONObject(i).put("vetoConslusion", "0");
			}
			JSONObject answer = new JSONObject();
			answer.put("claimBatchReject", veto);
			return session.createTextMessage(answer.toString());
		}
		if ("synchronous".equals(queue)) { // 签批同步：批次的保单在核心即成功
			JSONObject batch = JSONObject.fromObject(unzip((BytesMessage) request, null)).optJSONObject("claimBatch");
			String policyCode = batch == null ? null : batch.optString("policyCode", null);
			JSONObject answer = new JSONObject();
			answer.put("batchNo", request.getStringProperty("BatchNo"));
			answer.put("result", CoreStandIn.policy("policyCode", policyCode) != null ? "Y" : "N");
			if (!"Y".equals(answer.get("result"))) {
				answer.put("resultInfo", "保单不存在");
			}
			TextMessage m = session.createTextMessage(answer.toString());
			m.setStringProperty("MULE_CORRELATION_ID", request.getStringProperty("MULE_CORRELATION_ID"));
			return m;
		}
		if ("changeInsuredrealized".equals(queue) || "queryInsuredrealized".equals(queue)) { // 实名化：按投保单号找保单
			String[] name = new String[1];
			String json = unzip((BytesMessage) request, name);
			String sendCode = "queryInsuredrealized".equals(queue) ? request.getStringProperty("SendCode")
					: name[0].replaceAll("^.*/|\\.json$", "");
			JSONObject policy = CoreStandIn.policy("sendCode", sendCode);
			// the contract list is a JSON array of the insured (no head); the change list an object with its jsonHead
			JSONObject head = json.trim().startsWith("[") ? null : JSONObject.fromObject(json).optJSONObject("jsonHead");
			StringBuilder xml = new StringBuilder("<insuredrealized>");
			if (request.propertyExists("ChangeId")) {
				xml.append("<changeId>").append(request.getLongProperty("ChangeId")).append("</changeId>");
			}
			if (head != null && head.has("serviceId")) {
				xml.append("<serviceId>").append(head.getString("serviceId")).append("</serviceId>");
			}
			xml.append("<policyCode>").append(policy == null ? "" : policy.getString("policyCode")).append("</policyCode>")
					.append("<resultCode>").append(policy == null ? CoreStandIn.NOT_FOUND : "000").append("</resultCode>")
					.append("<resultInfo>").append(policy == null ? "投保单" + sendCode + "不存在" : "实名化成功")
					.append("</resultInfo></insuredrealized>");
			TextMessage m = session.createTextMessage(xml.toString());
			m.setStringProperty("key1", sendCode);
			return m;
		}
		if ("queryInsure".equals(queue) || "queryPolicyInfo".equals(queue)) { // 保额查询、分单查询：同HTTP服务
			BytesMessage in = (BytesMessage) request;
			String json;
			if ("queryInsure".equals(queue)) {
				json = in.readUTF();
			} else {
				byte[] bytes = new byte[(int) in.getBodyLength()];
				in.readBytes(bytes);
				json = new String(bytes, "UTF-8");
			}
			String code = "queryInsure".equals(queue) ? "C80000016" : "C80000017";
			String answer = CoreStandIn.answerJson(code, JSONObject.fromObject(json).has("txLifeRequestJson") ? json
					: "{\"txLifeRequestJson\":{\"transType\":\"" + code + "\",\"object\":" + json + "}}");
			BytesMessage m = session.createBytesMessage();
			m.writeBytes(answer.getBytes("UTF-8"));
			return m;
		}
		return null;
	}

	/** The first file of the zip in the message (its name into name[0] when asked); {} when it holds none. */
	private static String unzip(BytesMessage m, String[] name) throws Exception {
		byte[] bytes = new byte[(int) m.getBodyLength()];
		m.readBytes(bytes);
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes));
		ZipEntry entry = zip.getNextEntry();
		while (entry != null && entry.isDirectory()) {
			entry = zip.getNextEntry();
		}
		if (name != null) {
			name[0] = entry == null ? "" : entry.getName();
		}
		if (entry == null) { // an empty list goes as a zip without files
			return "{}";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		for (int n; (n = zip.read(chunk)) > 0;) {
			out.write(chunk, 0, n);
		}
		return new String(out.toByteArray(), "UTF-8");
	}

	private static String text(Message m) throws Exception {
		if (m instanceof TextMessage) {
			return ((TextMessage) m).getText();
		}
		BytesMessage b = (BytesMessage) m;
		b.reset();
		byte[] bytes = new byte[(int) b.getBodyLength()];
		b.readBytes(bytes);
		b.reset();
		return new String(bytes, "UTF-8");
	}

	/**
	 * send &lt;queue | topic:name&gt; &lt;file&gt; [property=value ...]: one of the core's own messages to the broker at
	 * brokerUrl(): the file as a text message; zip:file as a bytes message of a zip holding the file (the core's zipped
	 * pushes); a .zip file as a bytes message of it.
	 */
	public static void send(String[] args) throws Exception {
		send(brokerUrl(), args[1], args[2], java.util.Arrays.copyOfRange(args, 3, args.length));
	}

	public static void send(String brokerUrl, String name, String file, String... properties) throws Exception {
		Connection c = new ActiveMQConnectionFactory(brokerUrl).createConnection();
		try {
			Session session = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
			Destination to = name.startsWith("topic:") ? session.createTopic(name.substring(6)) : session.createQueue(name);
			boolean zipIt = file.startsWith("zip:");
			file = zipIt ? file.substring(4) : file;
			byte[] bytes = Files.readAllBytes(Paths.get(file));
			Message m;
			if (!zipIt && !file.endsWith(".zip")) {
				m = session.createTextMessage(new String(bytes, "UTF-8"));
			} else {
				if (zipIt) {
					ByteArrayOutputStream zipped = new ByteArrayOutputStream();
					ZipOutputStream zip = new ZipOutputStream(zipped);
					zip.putNextEntry(new ZipEntry(Paths.get(file).getFileName().toString()));
					zip.write(bytes);
					zip.close();
					bytes = zipped.toByteArray();
				}
				BytesMessage b = session.createBytesMessage();
				b.writeBytes(bytes);
				m = b;
			}
			m.setStringProperty("MULE_CORRELATION_ID", java.util.UUID.randomUUID().toString());
			for (String p : properties) {
				m.setStringProperty(p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1));
			}
			session.createProducer(to).send(m);
			System.out.println("core stand-in: sent " + file + " to " + name);
		} finally {
			c.close();
		}
	}
}
