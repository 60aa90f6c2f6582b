package com.calronix.stub.core;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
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
 * (the URLs of serviceUrlsMap, http://CORE_IP:CORE_PORT/service/C8000000xx) on localhost:
 * <ul>
 * <li>TXLife XML (CommunicationHttpClientImpl): TXLife/TXLifeResponse with the request's transRefGUID
 * and transType, transResult "000", and for the services whose callers read a Body the answer element
 * computed from the request's business element (keys echoed, counts and ids derived from it).</li>
 * <li>JSON (ClaimHttpClientImpl): {txLifeResponse:{transRefGUID, transType, transResult "000",
 * responseInfoList computed from the request's insured list for C80000016/C80000017}}.</li>
 * <li>any other path (GET): the investigation attachment at that path, its content naming the path.</li>
 * </ul>
 * Run: mvn -q compile exec:java -Dexec.mainClass=com.calronix.stub.core.CoreStandIn [-Dexec.args=port]
 * (port defaults to CORE_PORT of config.properties). Tests: CoreStandIn.start() in @BeforeClass (on CORE_PORT:
 * a -DCORE_PORT system property, else config.properties); it keeps running for the rest of the test JVM.
 */
public class CoreStandIn {

	private static final List<String> HEADERS = Arrays.asList("transRefGUID", "transType", "transExeDate",
			"transExeTime", "systemCode");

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
		String port = System.getProperty("CORE_PORT");
		if (port == null) {
			Properties config = new Properties();
			InputStream in = CoreStandIn.class.getResourceAsStream("/config.properties");
			try {
				config.load(in);
			} finally {
				in.close();
			}
			port = config.getProperty("CORE_PORT");
		}
		return Integer.parseInt(port.trim());
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
		start(port);
		System.out.println("core stand-in on http://127.0.0.1:" + port + "/service/<code>");
		Thread.currentThread().join();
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
		if (business != null) {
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
		result.addElement("resultCode").setText("000");
		result.addElement("resultInfo").setText(info);
		return response.asXML();
	}

	/** The Body element beside transResult, as each caller's Body class names it; null: transResult only. */
	private static Element answerElement(String code, Element business) {
		Element answer;
		if ("C80000012".equals(code)) { // 保单查询 -> PolicyBody.PolicyInfo
			String policyCode = business.elementTextTrim("PolicyCode");
			answer = DocumentHelper.createElement("PolicyInfo");
			answer.addElement("policyCode").setText(policyCode);
			answer.addElement("policyId").setText(String.valueOf(number(policyCode)));
			answer.addElement("policyState").setText("1");
			answer.addElement("companyName").setText("投保单位" + policyCode);
			answer.addElement("validateTime").setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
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
		out.put("transResult", result);
		JSONObject object = request.optJSONObject("object");
		if (object != null && ("C80000016".equals(code) || "C80000017".equals(code))) {
			String policyCode = object.optJSONObject("jsonHead") == null ? null
					: object.getJSONObject("jsonHead").optString("policyCode", null);
			JSONArray insured = object.optJSONArray("insuredAmountInfo");
			JSONArray list = new JSONArray();
			if ("C80000016".equals(code)) { // 保额查询：一张保单，带回所查被保人
				JSONObject policy = new JSONObject();
				policy.put("policyCode", policyCode);
				policy.put("errorCode", "000");
				JSONArray people = new JSONArray();
				for (int i = 0; insured != null && i < insured.size(); i++) {
					people.add(person(insured.getJSONObject(i)));
				}
				policy.put("insuredAmountInfo", people);
				policy.put("policyAmountInfo", new JSONArray()); // 总单险种：请求里没有，空
				list.add(policy);
			} else { // 出险人查询：每个所查被保人一条，在保且为主被保人
				for (int i = 0; insured != null && i < insured.size(); i++) {
					JSONObject p = person(insured.getJSONObject(i));
					p.put("policyCode", policyCode);
					p.put("insuredNum", i + 1);
					p.put("isExists", "Y");
					p.put("masterInsured", "Y");
					p.put("insuredProductInfo", new JSONArray()); // 其险种：请求里没有，空
					list.add(p);
				}
			}
			out.put("responseInfoList", list);
		}
		JSONObject response = new JSONObject();
		response.put("txLifeResponse", out);
		return response.toString();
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
