package com.calronix.stub.core;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * STAND-IN (not part of the product) for the outside systems the program calls over HTTP: the core
 * insurance system, the ESB and the outsourcing partners. It answers POST /service/&lt;service code&gt;
 * (the URLs of serviceUrlsMap, http://CORE_IP:CORE_PORT/service/C8000000xx) on localhost, from the request
 * and from the policies it knows (stubs/core-policies.json, read at each request):
 * <ul>
 * <li>TXLife XML (CommunicationHttpClientImpl): TXLife/TXLifeResponse with the request's transRefGUID
 * and transType, transResult "000", and for the services whose callers read a Body the answer element
 * computed from the request's business element (C80000012: the policy of the data file).</li>
 * <li>JSON (ClaimHttpClientImpl): {txLifeResponse:{transRefGUID, transType, transResult "000",
 * responseInfoList}}: C80000016/C80000017 the policy's products and the asked insured people of the data file,
 * C80000050 one result a distributed policy.</li>
 * <li>a policy the data file does not hold: transResult NOT_FOUND ("003").</li>
 * <li>any other path (GET): the investigation attachment at that path, its content naming the path.</li>
 * </ul>
 * Its side of the message queues is {@link CoreQueues}.
 * Run: mvn -q compile exec:java -Dexec.mainClass=com.calronix.stub.core.CoreStandIn [-Dexec.args=port]
 * (port defaults to CORE_PORT of config.properties; also connects to the broker, see CoreQueues), or
 * -Dexec.args="send &lt;queue | topic:name&gt; &lt;file&gt; [property=value ...]" to send one of the core's messages.
 * Tests: CoreStandIn.start() in @BeforeClass (on CORE_PORT: a -DCORE_PORT system property, else config.properties);
 * it keeps running for the rest of the test JVM.
 */
public class CoreStandIn {

	private static final List<String> HEADERS = Arrays.asList("transRefGUID", "transType", "transExeDate",
			"transExeTime", "systemCode");

	/** The core's code for a policy it does not hold. */
	static final String NOT_FOUND = "003";

	private static HttpServer server;

	/** Starts the stand-in on localhost:port; a second call while it runs does nothing. */
	public static synchronized void start(int port) throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/service/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		// 调查附件：核心在调查回复里给出的下载路径（InvestigationInfoServiceImpl 拼成 http://CORE_IP:CORE_PORT + 路径）
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] bytes = ("attachment " + exchange.getRequestURI().getPath()).getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
				exchange.sendResponseHeaders(200, bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			}
		});
		// daemon threads: a test JVM that started it in-process is not kept alive by it
		server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "core-stand-in");
				t.setDaemon(true);
				return t;
			}
		}));
		server.start();
	}

	/** Starts the stand-in on CORE_PORT (system property, else config.properties). */
	public static void start() throws IOException {
		start(configuredPort());
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	public static int configuredPort() throws IOException {
		return Integer.parseInt(setting("CORE_PORT").trim());
	}

	/** A setting: the system property, else config.properties. */
	static String setting(String key) throws IOException {
		String port = System.getProperty(key);
		if (port == null) {
			Properties config = new Properties();
			InputStream in = CoreStandIn.class.getResourceAsStream("/config.properties");
			try {
				config.load(in);
			} finally {
				in.close();
			}
			port = config.getProperty(key);
		}
		return port;
	}

	public static void main(String[] args) throws Exception {
		if (args.length > 0 && "send".equals(args[0])) {
			CoreQueues.send(args);
			return;
		}
		int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
		start(port);
		System.out.println("core stand-in on http://127.0.0.1:" + port + "/service/<code>");
		CoreQueues.start(CoreQueues.brokerUrl());
		Thread.currentThread().join();
	}

	// ---------------- the policies it knows ----------------

	/** The policy of the data file whose key (policyCode or sendCode) has the value; null: not held. */
	static JSONObject policy(String key, String value) {
		try {
			String path = System.getProperty("core.data", "stubs/core-policies.json");
			JSONArray policies = JSONObject.fromObject(new String(Files.readAllBytes(Paths.get(path)), "UTF-8"))
					.getJSONArray("policies");
			for (int i = 0; i < policies.size(); i++) {
				if (policies.getJSONObject(i).optString(key).equals(value)) {
					return policies.getJSONObject(i);
				}
			}
			return null;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The insured person of the policy with the request's certiCode (else realName), and its certiType and realName
	 * where the request gives them (the core matches id number, id type and name); null: none.
	 */
	private static JSONObject insured(JSONObject policy, JSONObject asked) {
		JSONArray people = policy.getJSONArray("insured");
		for (int i = 0; i < people.size(); i++) {
			JSONObject p = people.getJSONObject(i);
			if ((asked.has("certiCode") && !(asked.get("certiCode") instanceof net.sf.json.JSONNull)
					? p.getString("certiCode").equals(asked.getString("certiCode"))
					: p.getString("realName").equals(asked.optString("realName")))
					&& same(p, asked, "certiType") && same(p, asked, "realName")) {
				p.put("insuredNum", i + 1);
				return p;
			}
		}
		return null;
	}

	/** The person's value of the key is the request's, or the request leaves it blank. */
	private static boolean same(JSONObject person, JSONObject asked, String key) {
		Object value = asked.opt(key);
		return value == null || value instanceof net.sf.json.JSONNull || "".equals(value)
				|| person.optString(key).equals(String.valueOf(value));
	}

	private static JSONObject product(JSONObject policy, long productId) {
		JSONArray products = policy.getJSONArray("products");
		for (int i = 0; i < products.size(); i++) {
			if (products.getJSONObject(i).getLong("productId") == productId) {
				return products.getJSONObject(i);
			}
		}
		throw new IllegalStateException("product " + productId + " not in policy " + policy.getString("policyCode"));
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String code = path.substring(path.lastIndexOf('/') + 1);
		String body = new String(read(exchange.getRequestBody()), "UTF-8").trim();
		String reply;
		String type;
		int status = 200;
		try {
			if (body.startsWith("<")) {
				reply = answerXml(code, body);
				type = "text/xml;charset=UTF-8";
			} else {
				reply = answerJson(code, body);
				type = "application/json;charset=UTF-8";
			}
		} catch (Throwable e) {
			status = 400;
			reply = "bad request: " + e;
			type = "text/plain;charset=UTF-8";
		}
		System.out.println(("core stand-in: " + code + " " + body + "\n  -> " + reply).replaceAll("\n\\s*<", "<"));
		byte[] bytes = reply.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.getResponseHeaders().set("ServiceCode", code);
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	// ---------------- TXLife XML ----------------

	static String answerXml(String code, String body) throws Exception {
		Document request = DocumentHelper.parseText(body);
		Element head = request.getRootElement().element("TXLifeRequest");
		Element business = null;
		for (Iterator<?> it = head.elementIterator(); it.hasNext();) {
			Element e = (Element) it.next();
			if (!HEADERS.contains(e.getName())) {
				business = e;
				break;
			}
		}
		Document response = DocumentHelper.createDocument();
		Element out = response.addElement("TXLife").addElement("TXLifeResponse");
		out.addElement("transRefGUID").setText(head.elementTextTrim("transRefGUID"));
		out.addElement("transType").setText(code);
		String info = "处理成功";
		String resultCode = "000";
		if ("C80000012".equals(code) && business != null
				&& policy("policyCode", business.elementTextTrim("PolicyCode")) == null) {
			resultCode = NOT_FOUND;
			info = "保单不存在";
		} else if (business != null) {
			if ("C80000002".equals(code)) {
				// 方案份数统计：核心按方案累计人数与保额
				long count = 0, amount = 0;
				int plans = 0;
				for (Object o : business.elements("PlanInfo")) {
					plans++;
					count += number(((Element) o).elementTextTrim("InsuranceCount"));
					amount += number(((Element) o).elementTextTrim("PlanInsuredAmount"));
				}
				info = "SendCode=" + business.elementTextTrim("SendCode") + ",plans=" + plans + ",count=" + count
						+ ",amount=" + amount;
			}
			Element answer = answerElement(code, business);
			if (answer != null) {
				out.add(answer);
			}
		}
		Element result = out.addElement("transResult");
		result.addElement("resultCode").setText(resultCode);
		result.addElement("resultInfo").setText(info);
		return response.asXML();
	}

	/** The Body element beside transResult, as each caller's Body class names it; null: transResult only. */
	private static Element answerElement(String code, Element business) {
		Element answer;
		if ("C80000012".equals(code)) { // 保单查询 -> PolicyBody.PolicyInfo: 保单、险种（productItem）
			JSONObject policy = policy("policyCode", business.elementTextTrim("PolicyCode"));
			answer = DocumentHelper.createElement("PolicyInfo");
			for (String key : new String[] { "policyCode", "policyId", "policyState", "liabilityState", "endCause", "companyId",
					"companyName", "organId" }) {
				if (policy.has(key)) {
					answer.addElement(key).setText(policy.getString(key));
				}
			}
			answer.addElement("validateTime").setText(policy.getString("validateDate"));
			answer.addElement("endTime").setText(policy.getString("endDate"));
			int people = policy.getJSONArray("insured").size();
			answer.addElement("staffAmount").setText(String.valueOf(people));
			answer.addElement("onDutyStaff").setText(String.valueOf(people));
			long amount = 0;
			for (Object o : policy.getJSONArray("products")) {
				JSONObject product = (JSONObject) o;
				amount += product.getLong("amount");
				Element item = answer.addElement("productItem");
				for (String key : new String[] { "productId", "productCode", "productName", "commAccountBalance" }) {
					if (product.has(key)) {
						item.addElement(key).setText(product.getString(key));
					}
				}
			}
			answer.addElement("insuredAmount").setText(String.valueOf(amount));
		} else if ("C80000019".equals(code)) { // 批次撤销 -> Body.ClaimCancel: 请求原样带回，各赔案撤销成功
			answer = copy(business, "ClaimCancel");
			set(answer, "cancelConclusion", "0");
			set(answer, "errorCode", "000");
			for (Object o : answer.elements("claimCaseCancel")) {
				set((Element) o, "cancelConclusion", "0");
			}
		} else if ("C80000021".equals(code)) { // 申请调查 -> InvestigationBody.InspectInfo
			String batchNo = business.elementTextTrim("batchNo");
			answer = DocumentHelper.createElement("InspectInfo");
			answer.addElement("caseNo").setText(batchNo);
			answer.addElement("inspectId").setText(String.valueOf(number(batchNo)));
			answer.addElement("status").setText("1");
		} else if ("C80000024".equals(code)) { // 电子签章 -> SealPrintBody.SealPrint: 底档原样带回，已签章
			answer = copy(business, "SealPrint");
			set(answer, "sealPrintFlag", "1");
		} else if ("C80000030".equals(code)) { // 分单理赔状态 -> RecognizeeBody.ClaimRecognizeeInfoCase
			answer = copy(business, "ClaimRecognizeeInfoCase");
			set(answer, "claimStatus", "0");
		} else if ("C80000031".equals(code)) { // 受理结论 -> ClaimNoResult.ClaimNoRegister
			answer = copy(business, "ClaimNoRegister");
			set(answer, "errorCode", "000");
		} else {
			return null;
		}
		return answer;
	}

	private static Element copy(Element source, String name) {
		Element copy = source.createCopy();
		copy.setName(name);
		return copy;
	}

	private static void set(Element parent, String name, String value) {
		Element e = parent.element(name);
		(e == null ? parent.addElement(name) : e).setText(value);
	}

	/** The digits of a value as a number (0 when it has none). */
	private static long number(String value) {
		String digits = value == null ? "" : value.replaceAll("\\D", "");
		if (digits.length() > 15) {
			digits = digits.substring(digits.length() - 15);
		}
		return digits.isEmpty() ? 0 : Long.parseLong(digits);
	}

	// ---------------- JSON ----------------

	static String answerJson(String code, String body) {
		JSONObject request = JSONObject.fromObject(body).optJSONObject("txLifeRequestJson");
		JSONObject out = new JSONObject();
		out.put("transRefGUID", request.optString("transRefGUID"));
		out.put("transType", code);
		JSONObject result = new JSONObject();
		result.put("resultCode", "000");
		result.put("resultInfo", "处理成功");
		JSONObject object = request.optJSONObject("object");
		if (object != null && ("C80000016".equals(code) || "C80000017".equals(code))) {
			String policyCode = object.optJSONObject("jsonHead") == null ? null
					: object.getJSONObject("jsonHead").optString("policyCode", null);
			JSONObject policy = policy("policyCode", policyCode);
			if (policy == null) {
				result.put("resultCode", NOT_FOUND);
				result.put("resultInfo", "保单不存在");
			} else {
				out.put("responseInfoList", insuredAnswer(code, policy, object.optJSONArray("insuredAmountInfo")));
			}
		} else if (object != null && "C80000050".equals(code)) { // 外包保单分配：每张保单一条结果，"0" 成功
			JSONArray list = new JSONArray();
			for (Object o : object.getJSONArray("distributedPolicyInfo")) {
				boolean held = policy("policyCode", ((JSONObject) o).optString("policyCode")) != null;
				JSONObject one = new JSONObject();
				one.put("resultCode", held ? "0" : NOT_FOUND);
				one.put("resultInfo", held ? "分配成功" : "保单不存在");
				list.add(one);
			}
			out.put("responseInfoList", list);
		}
		out.put("transResult", result); // put copies: the result as it ends
		JSONObject response = new JSONObject();
		response.put("txLifeResponse", out);
		return response.toString();
	}

	/** C80000016 保额查询: one policy entry with its products and the asked people; C80000017 出险人查询: one entry a person. */
	static JSONArray insuredAnswer(String code, JSONObject policy, JSONArray asked) {
		String policyCode = policy.getString("policyCode");
		JSONArray list = new JSONArray();
		JSONArray people = new JSONArray();
		for (int i = 0; asked != null && i < asked.size(); i++) {
			JSONObject p = insured(policy, asked.getJSONObject(i));
			JSONObject one = person(p == null ? asked.getJSONObject(i) : p);
			JSONArray products = new JSONArray();
			for (int j = 0; p != null && j < p.getJSONArray("products").size(); j++) {
				JSONObject product = product(policy, p.getJSONArray("products").getLong(j));
				JSONObject item = new JSONObject();
				item.put("productId", product.get("productId"));
				item.put("productName", product.get("productName"));
				item.put("amount", product.get("amount"));
				JSONArray liabs = new JSONArray();
				for (Object o : product.getJSONArray("liabilities")) {
					JSONObject liab = JSONObject.fromObject(o);
					liab.put("productId", product.get("productId"));
					liab.put("insuredAmount", product.get("amount"));
					liabs.add(liab);
				}
				if ("C80000016".equals(code)) {
					item.put("liability", liabs);
				} else {
					item.put("validateDate", product.optString("validateDate", policy.getString("validateDate")));
					item.put("endDate", product.optString("endDate", policy.getString("endDate")));
					item.put("liabilityState", policy.getString("liabilityState"));
					item.put("insuredLiab", liabs);
				}
				products.add(item);
			}
			if ("C80000016".equals(code)) {
				one.put("productInfo", products);
				people.add(one);
			} else {
				one.put("policyCode", policyCode);
				one.put("policyId", policy.get("policyId"));
				one.put("isExists", p == null ? "N" : "Y");
				if (p != null) {
					one.put("insuredNum", p.get("insuredNum"));
					if (p.has("customerId")) {
						one.put("customerId", p.get("customerId"));
					}
					one.put("masterInsured", "Y");
				}
				one.put("insuredProductInfo", products);
				list.add(one);
			}
		}
		if ("C80000016".equals(code)) {
			JSONObject entry = new JSONObject();
			entry.put("policyCode", policyCode);
			entry.put("errorCode", "000");
			entry.put("insuredAmountInfo", people);
			JSONArray amounts = new JSONArray();
			for (Object o : policy.getJSONArray("products")) {
				JSONObject product = (JSONObject) o;
				JSONObject amount = new JSONObject();
				amount.put("productId", product.get("productId"));
				amount.put("amount", product.get("amount"));
				if (product.has("commAccountBalance")) {
					amount.put("commAmount", product.get("commAccountBalance"));
					amount.put("commBalance", product.get("commAccountBalance"));
				}
				amounts.add(amount);
			}
			entry.put("policyAmountInfo", amounts);
			list.add(entry);
		}
		return list;
	}

	private static JSONObject person(JSONObject insured) {
		JSONObject p = new JSONObject();
		for (String key : new String[] { "realName", "gender", "birthday", "certiType", "certiCode" }) {
			if (insured.has(key) && !insured.get(key).equals(net.sf.json.JSONNull.getInstance())) {
				p.put(key, insured.get(key));
			}
		}
		return p;
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		for (int n; (n = in.read(chunk)) > 0;) {
			buffer.write(chunk, 0, n);
		}
		return buffer.toByteArray();
	}
}
