/*
 * Converts insurance transaction messages between XML text and JAXB-bound objects, and splices
 * ready-made XML fragments into TXLife envelopes. Inbound text is read from the servlet body as
 * UTF-8. getRequestXML or getReturnXML then strips the TXLife wrapper and its header fields, and
 * unmarshal binds the rest to objects. For outbound replies, validateAndSetHeader builds a
 * TXLifeResponse and echoes the request headers, and buildResultXML marshals the envelope and
 * inserts a pre-rendered body just before its closing tag. JAXB and dom4j failures surface as
 * ServiceException, and the only field is a logger.
 */
package com.calronix.ybt.httpclient.util;

import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.ybt.claim.until.interfaceEntity.ResponseList;
import com.calronix.ybt.httpclient.entity.SublicentseResult;
import com.calronix.ybt.httpclient.entity.TXLife;
import com.calronix.ybt.httpclient.entity.TXLifeRequest;
import com.calronix.ybt.httpclient.entity.TXLifeResponse;
import com.calronix.ybt.httpclient.entity.TransResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlHandleUtils {
	/**
	 * Instance logger, so each XmlHandleUtils object carries its own reference.
	 */
	private Log LOG = LogFactory.getLog(XmlHandleUtils.class);

	/**
	 * 拼装报文，将原来的内容添加掉/TXLifeRequest节点的前面
	 * 
	 * @param dst
	 * @param src
	 * @return
	 */
	public String joinXml(String dst, String src) {
		// The fragment goes just before the first closing request tag, followed by CRLF: dst
		// "<TXLifeRequest><a/></TXLifeRequest>" with src "<b/>" gives
		// "<TXLifeRequest><a/><b/>\r\n</TXLifeRequest>". dst must contain that tag, because a -1
		// index makes substring throw.
		int i = StringUtils.indexOf(dst, "</TXLifeRequest>");
		StringBuilder sb = new StringBuilder();
		sb.append(dst.substring(0, i));
		sb.append(src);
		sb.append("\r\n");
		sb.append(dst.substring(i, dst.length()));
		return sb.toString();
	}

	/**
	 * Performs the same splice as joinXml(String, String), with the same precondition that dst
	 * contains the closing request tag.
	 */
	public String joinXmlBYLA(String dst, String src) {
		int i = StringUtils.indexOf(dst, "</TXLifeRequest>");
		StringBuilder sb = new StringBuilder();
		sb.append(dst.substring(0, i));
		sb.append(src);
		sb.append("\r\n");
		sb.append(dst.substring(i, dst.length()));
		return sb.toString();
	}
	
	/**
	 * 拼装报文，将原来的内容添加掉/TXLifeRequest节点的前面
	 * 
	 * @param dst
	 * @param src
	 * @return
	 */
	public String joinXml(TXLifeRequest dst, String src) {
		try {
			// 初始化报文传输对象
			TXLife txLife = new TXLife();
			txLife.setTxLifeRequest(dst);

			// A new context is built on each call, and it binds request and response types so the
			// TXLife envelope can carry either one.
			JAXBContext jaxbContext = JAXBContext.newInstance(TXLife.class,
					TXLifeRequest.class, TXLifeResponse.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
					Boolean.TRUE);
			// 不输出声明开始节点
			marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
			StringWriter sw = new StringWriter();
			// JAXB_FRAGMENT stops the marshaller writing its own declaration, so exactly one
			// declaration is written here by hand ahead of the body.
			sw.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			marshaller.marshal(txLife, sw);

			String xml = sw.getBuffer().toString();
			// The string splice only works if the marshalled text contains the literal
			// "</TXLifeRequest>".
			return joinXml(xml, src);
		} catch (JAXBException e) {
			// Any JAXB setup or marshalling failure becomes a ServiceException with a fixed
			// message.
			throw new ServiceException("转换包体异常，请检查！");
		}

	}

	/**
	 * 拼装报文，将内容放到</TXLifeResponse>结束标签前面
	 * 
	 * @param tx
	 * @param request
	 * @return
	 */
	public String buildResultXML(String tx, String request) {
		// 拼接报文
		int i = StringUtils.indexOf(tx, "</TXLifeResponse>");
		// Inserts the request text plus CRLF before the first "</TXLifeResponse>", and tx must
		// contain that tag or substring throws on the -1 index.
		StringBuilder sb = new StringBuilder();
		sb.append(tx.substring(0, i));
		sb.append(request);
		sb.append("\r\n");
		sb.append(tx.substring(i, tx.length()));
		return sb.toString();
	}

	/**
	 * 设置报文头信息包括返回对象的初始化以及header的赋值，同时设置返回值类型
	 * 
	 * @param request
	 * @param response
	 * @return
	 */
	public TXLifeResponse validateAndSetHeader(HttpServletRequest request,
			HttpServletResponse response) {
		// A single Date instance feeds both the execution date and the time, so the two values
		// always agree.
		Date date = new Date();
		TXLifeResponse txLifeResponse = new TXLifeResponse();
		// The transaction type and reference GUID come straight from the ServiceCode and MessageID
		// request headers, and stay null when those headers are absent.
		txLifeResponse.setTransType(request.getHeader("ServiceCode"));
		txLifeResponse.setTransExeDate(date);
		txLifeResponse.setTransExeTime(date);
		txLifeResponse.setTransRefGUID(request.getHeader("MessageID"));
		// Echoes the three identifying headers back so the caller can match the reply to its
		// request.
		response.setHeader("ServiceCode", request.getHeader("ServiceCode"));
		response.setHeader("SystemCode", request.getHeader("SystemCode"));
		response.setHeader("MessageID", request.getHeader("MessageID"));
		response.setContentType("text/xml;charset=UTF-8");
		return txLifeResponse;
	}

	/**
	 * marshal writes no XML declaration, so the returned text starts at the envelope element and
	 * has no declaration line.
	 */
	public String buildResultXML(TXLifeResponse response, String request) {
		TXLife txLife = new TXLife();
		txLife.setTxLifeResponse(response);
		String tx = marshal(txLife, TXLife.class, TXLifeRequest.class,
				TXLifeResponse.class);
		// 拼接报文
		int i = StringUtils.indexOf(tx, "</TXLifeResponse>");
		// Uses the same splice as buildResultXML(String, String), which needs "</TXLifeResponse>"
		// in the marshalled output.
		StringBuilder sb = new StringBuilder();
		sb.append(tx.substring(0, i));
		sb.append(request);
		sb.append("\r\n");
		sb.append(tx.substring(i, tx.length()));
		return sb.toString();
	}

	/**
	 * 请求数据预处理
	 * 
	 * @param request
	 * @param classesToBeBound
	 * @return
	 */
	public Object preRequestObj(HttpServletRequest request,
			Class... classesToBeBound) {
		// Binds the raw body as it is, with no envelope stripping. classesToBeBound must include
		// the class of the body's root element.
		String xml = preRequestXML(request);
		return unmarshal(xml, classesToBeBound);
	}

	/**
	 * 请求数据预处理
	 * 
	 * @param request
	 * @return
	 */
	public String preRequestXML(HttpServletRequest request) {
		try {
			// readLine drops line terminators, so the lines are joined with no separator and a
			// line break inside text content disappears.
			BufferedReader br = new BufferedReader(new InputStreamReader(
					request.getInputStream(), "UTF-8"));
			String line = "";
			StringBuffer buffer = new StringBuffer(1024);
			while ((line = br.readLine()) != null) {
				buffer.append(line);
			}
			LOG.isDebugEnabled();
			return buffer.toString();
		} catch (UnsupportedEncodingException e) {
			LOG.error("读取请求数据异常，请联系系统运维人员！", e);
			throw new ServiceException("读取请求数据异常，请联系系统运维人员！");
		} catch (IOException e) {
			LOG.error("读取请求数据异常，IO异常，请联系系统运维人员！", e);
			throw new ServiceException("读取请求数据异常，IO异常，请联系系统运维人员！");
		}
	}

	// 解析XML字符串，不允许DOCTYPE声明，防止外部实体注入
	private Document parseText(String text) throws DocumentException {
		SAXReader reader = new SAXReader();
		try {
			reader.setFeature(
					"http://apache.org/xml/features/disallow-doctype-decl",
					true);
		} catch (SAXException e) {
			// A parser that rejects the feature makes the method fail through DocumentException,
			// the single checked type callers already handle.
			throw new DocumentException(e);
		}
		// The parser reads characters from a StringReader, so decoding has already happened and
		// any encoding named in the declaration is not used to decode.
		return reader.read(new InputSource(new StringReader(text)));
	}

	/**
	 * 根据条件处理XML字符串，目的是为了去除类似<TXLife></TXLife>之类的节点
	 * 
	 * @param content
	 * @return
	 * @throws DocumentException
	 */
	public String getRequestXML(String content) throws DocumentException {
		// 解析文档(文档开头的根元素相当于一个包装，要去除)

		Document document = parseText(content);
		// Collects every child of TXLifeRequest, and the lookups below take the header fields out
		// of that list.
		List alllist = document.selectNodes("/TXLife/TXLifeRequest/*");
		List list = document.selectNodes("/TXLife/TXLifeRequest/transRefGUID");
		// A field is removed here only when it occurs exactly once. Duplicates stay in alllist and
		// are filtered by name in the loop below, but only on the multi-element path.
		if (list.size() == 1) {
			alllist.remove(list.get(0));
		}
		list = document.selectNodes("/TXLife/TXLifeRequest/transType");
		if (list.size() == 1) {
			alllist.remove(list.get(0));
		}
		list = document.selectNodes("/TXLife/TXLifeRequest/transExeDate");
		if (list.size() == 1) {
			alllist.remove(list.get(0));
		}
		list = document.selectNodes("/TXLife/TXLifeRequest/transExeTime");
		if (list.size() == 1) {
			alllist.remove(list.get(0));
		}
		list = document.selectNodes("/TXLife/TXLifeRequest/systemCode");
		if (list.size() == 1) {
			alllist.remove(list.get(0));
		}
		Document returnDocument = DocumentHelper.createDocument();
		// A document needs one root, so two or more body elements are wrapped in a new "Body"
		// element. For example, children transRefGUID, A, B leave [A, B] and give
		// <Body><A/><B/></Body>.
		if (alllist.size() > 1) {
			Element bodyElement = returnDocument.addElement("Body");
			for (Object obj : alllist) {
				Element element = (Element) obj;
				if (!element.getName().equals("transRefGUID")
						&& !element.getName().equals("transType")
						&& !element.getName().equals("transExeDate")
						&& !element.getName().equals("transExeTime")
						&& !element.getName().equals("systemCode")) {
					// The element is cloned because a dom4j node can have only one parent and
					// still belongs to the parsed document.
					bodyElement.add((Element) element.clone());
				}
			}
		} else if (alllist.size() == 1) {
			Element element = (Element) alllist.get(0);
			returnDocument.add((Element) element.clone());
		} else {
			// This is reached when TXLife/TXLifeRequest has no children left after removal, or the
			// path does not match the input's root.
			throw new ServiceException("核心系统请求数据有误，请联系系统运维人员！");
		}
		String resultXml = returnDocument.asXML();
		if (LOG.isDebugEnabled())
			LOG.debug("解析出的XML为：" + resultXml);
		return resultXml;
	}

	/**
	 * Strips the response envelope, then binds. A malformed document or one with a DOCTYPE
	 * surfaces as ServiceException.
	 */
	public Object getReturnObj(String content, Class... classesToBeBound) {
		try {
			String xml = getReturnXML(content);
			return unmarshal(xml, classesToBeBound);
		} catch (DocumentException e) {
			throw new ServiceException("XML文件格式有误，请联系系统运维人员！");
		}
	}

	/**
	 * The raw content is logged at debug level before stripping, so the unmodified payload is
	 * visible when tracing.
	 */
	public Object getRequestObj(String content, Class... classesToBeBound) {
		try {
			LOG.debug("解析前的内容为content=" + content);
			String xml = getRequestXML(content);
			return unmarshal(xml, classesToBeBound);
		} catch (DocumentException e) {
			throw new ServiceException("XML文件格式有误，请联系系统运维人员！");
		}
	}

	/**
	 * 根据条件处理XML字符串，目的是为了去除类似<TXLife><TXLifeResponse></TXLifeResponse></
	 * TXLife>之类的节点
	 * 
	 * @param content
	 * @return
	 * @throws DocumentException
	 */
	public String getReturnXML(String content) throws DocumentException {
		// 解析文档(文档开头的根元素相当于一个包装，要去除)

		Document document = parseText(content);
		// Mirrors getRequestXML under TXLifeResponse: it removes single header fields, wraps
		// several survivors in Body, promotes a lone survivor to root, and fails on none.
		List alllist = document.selectNodes("/TXLife/TXLifeResponse/*");
		List list = document
				.selectNodes("/TXLife/TXLifeResponse/transRefGUID");
		if (list.size() == 1) {
			alllist.remove(list.get(0));
		}
		list = document.selectNodes("/TXLife/TXLifeResponse/transType");
		if (list.size() == 1) {
			alllist.remove(list.get(0));
		}
		list = document.selectNodes("/TXLife/TXLifeResponse/transExeDate");
		if (list.size() == 1) {
			alllist.remove(list.get(0));
		}
		list = document.selectNodes("/TXLife/TXLifeResponse/transExeTime");
		if (list.size() == 1) {
			alllist.remove(list.get(0));
		}
		list = document.selectNodes("/TXLife/TXLifeResponse/systemCode");
		if (list.size() == 1) {
			alllist.remove(list.get(0));
		}
		Document returnDocument = DocumentHelper.createDocument();
		if (alllist.size() > 1) {
			Element bodyElement = returnDocument.addElement("Body");
			for (Object obj : alllist) {
				Element element = (Element) obj;
				if (!element.getName().equals("transRefGUID")
						&& !element.getName().equals("transType")
						&& !element.getName().equals("transExeDate")
						&& !element.getName().equals("transExeTime")
						&& !element.getName().equals("systemCode")) {
					bodyElement.add((Element) element.clone());
				}
			}
		} else if (alllist.size() == 1) {
			Element element = (Element) alllist.get(0);
			returnDocument.add((Element) element.clone());
		} else {
			// An empty response body is reported as an error from the core system's return data
			// rather than its request.
			throw new ServiceException("核心系统返回数据有误，请联系系统运维人员！");
		}
		String resultXml = returnDocument.asXML();
		if (LOG.isDebugEnabled())
			LOG.debug("解析出的XML为：" + resultXml);
		return resultXml;
	}

	// 将对象转换为xml
	public String marshal(Object param, Class... classesToBeBound) {
		try {
			// A fresh context is built per call, and classesToBeBound must cover the runtime type
			// of param and everything it references.
			JAXBContext jaxbContext = JAXBContext
					.newInstance(classesToBeBound);
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
					Boolean.TRUE);
			// 不输出声明开始节点
			marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
			StringWriter sw = new StringWriter();
			// Output has no XML declaration because of the fragment setting, so callers that need
			// one, like joinXml(TXLifeRequest, String), prepend it themselves.
			marshaller.marshal(param, sw);
			String xml = sw.getBuffer().toString();
			LOG.isInfoEnabled();
			return xml;
		} catch (JAXBException e) {
			throw new ServiceException("转换xml异常", e);
		}
	}

	// 将xml字符串解析成对象
	public Object unmarshal(String param, Class... classesToBeBound) {
		try {
			// The text is parsed once with DOCTYPE disallowed and the result is discarded, so any
			// DOCTYPE is rejected before JAXB reads the same text again.
			parseText(param);
			JAXBContext jaxbContext = JAXBContext
					.newInstance(classesToBeBound);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			StringReader reader = new StringReader(param);
			// The runtime type of the result depends on which bound class maps the root element.
			return unmarshaller.unmarshal(reader);
		} catch (JAXBException e) {
			throw new ServiceException("XML转换对象异常", e);
		} catch (DocumentException e) {
			throw new ServiceException("XML转换对象异常", e);
		}
	}

	/**
	 * 成功调用之后 转xml
	 * 
	 * @param transResult
	 * @return
	 */
	public String buildReturnXML(TransResult transResult) {
		// Marshals a TransResult as a fragment with no XML declaration.
		return marshal(transResult, TransResult.class);
	}

	/**
	 * 成功调用之后 转xml
	 * 
	 * @param responseList
	 * @return
	 */
	public String buildReturnXML(ResponseList responseList) {
		// The context binds only ResponseList, so the types it references must be reachable from
		// that class.
		return marshal(responseList, ResponseList.class);
	}

	public String buildReturnXML(String resultCode, String info) {
		// Wraps a code and message in a new TransResult, then marshals it like the overload above.
		TransResult transResult = new TransResult();
		transResult.setResultCode(resultCode);
		transResult.setResultInfo(info);
		return marshal(transResult, TransResult.class);
	}

	/**
	 * Marshals a SublicentseResult with a context bound to that class alone.
	 */
	public String buildReturnXML(SublicentseResult sublicentseResult) {
		return marshal(sublicentseResult, SublicentseResult.class);
	}
	
	public String buildReturnXML1(String errorCode, String errorDesc) {
		// Builds the error-code form of the reply, filling errorCode and errorDesc instead of
		// resultCode and resultInfo.
		SublicentseResult sublicentseResult=new SublicentseResult();
		sublicentseResult.setErrorCode(errorCode);
		sublicentseResult.setErrorDesc(errorDesc);
		return marshal(sublicentseResult, SublicentseResult.class);
	}
	
	public String buildResultXML2(TXLifeResponse response, String request) {
		TXLife txLife = new TXLife();
		txLife.setTxLifeResponse(response);
		// Binds SublicentseResult in place of TXLifeRequest, so the response may hold that type.
		// It otherwise splices exactly like buildResultXML(TXLifeResponse, String).
		String tx = marshal(txLife, TXLife.class,SublicentseResult.class,
				TXLifeResponse.class);
		// 拼接报文
		int i = StringUtils.indexOf(tx, "</TXLifeResponse>");
		StringBuilder sb = new StringBuilder();
		sb.append(tx.substring(0, i));
		sb.append(request);
		sb.append("\r\n");
		sb.append(tx.substring(i, tx.length()));
		return sb.toString();
	}
}
