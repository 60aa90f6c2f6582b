/*
 * Integration tests over the Spring contexts that WebTestBase starts: wac is searched for the web
 * beans, and its parent, held as root, holds the listener containers, the JMS template, the
 * scheduler and the advised services. The first test scans the ybt packages for controller,
 * service and DAO types and checks that each has a bean, then checks the listener containers, the
 * advisors of one service and some job beans by name. The second test sends through a sender bean
 * and reads the message back with the JmsTemplate. It then puts a reply on a listened queue and
 * polls until a container has taken it.
 */
package com.calronix.ybt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.Collections;
import java.util.regex.Pattern;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.Session;

import org.junit.Test;
import org.springframework.aop.framework.Advised;
import org.springframework.beans.factory.BeanFactoryUtils;
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.core.type.filter.RegexPatternTypeFilter;
import org.springframework.jms.core.BrowserCallback;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;
import org.springframework.jms.listener.DefaultMessageListenerContainer;
import org.springframework.stereotype.Controller;
import org.springframework.stereotype.Service;

import com.calronix.test.WebTestBase;
import com.calronix.ybt.claim.mq.sender.ClaimVetoSender;

/** The started contexts hold a bean for every ybt controller, service and DAO, the MQ listeners and the job beans. */
public class YbtContextTest extends WebTestBase {

	@Test
	public void everyYbtBeanIsCreated() throws Exception {
		ApplicationContext root = wac.getParent();
		// Default filters are off (false), so only the include filters below decide.
		// isCandidateComponent is widened to any independent type, which lets interfaces and
		// abstract classes through, where Spring's default also requires a concrete class.
		ClassPathScanningCandidateComponentProvider scan = new ClassPathScanningCandidateComponentProvider(false) {
			@Override
			protected boolean isCandidateComponent(AnnotatedBeanDefinition d) {
				return d.getMetadata().isIndependent();
			}
		};
		scan.addIncludeFilter(new AnnotationTypeFilter(Controller.class));
		scan.addIncludeFilter(new AnnotationTypeFilter(Service.class));
		// The regex must match the whole fully-qualified name: a type in any dao subpackage under
		// com.calronix.ybt whose simple name ends in Dao, such as x.dao.FooDao; x.dao.FooDaoImpl
		// does not match.
		scan.addIncludeFilter(new RegexPatternTypeFilter(Pattern.compile("com\\.calronix\\.ybt\\..*\\.dao\\.\\w+Dao")));
		Collection<BeanDefinition> types = scan.findCandidateComponents("com.calronix.ybt");
		// The lower bound keeps a scan that finds nothing, from a wrong package or filter, from
		// letting the loop below pass with no checks.
		assertTrue(types.size() > 250);
		AnnotationBeanNameGenerator names = new AnnotationBeanNameGenerator();
		for (BeanDefinition d : types) {
			Class<?> type = Class.forName(d.getBeanClassName());
			// An interface passes if any bean in wac or its ancestors implements it. A class must
			// have a bean under the name the annotation generator derives: the @Controller or
			// @Service value if one is given, else the simple name with a lower-case first letter
			// (FooService -> fooService).
			assertTrue(type.getName(), type.isInterface()
					? !BeanFactoryUtils.beansOfTypeIncludingAncestors(wac, type).isEmpty()
					: wac.containsBean(names.generateBeanName(d, null)));
		}
		Collection<DefaultMessageListenerContainer> containers = root.getBeansOfType(DefaultMessageListenerContainer.class).values();
		// Exactly 14 containers are expected, and each must be running; the second test relies on
		// a running container to empty the reply queue.
		assertEquals(14, containers.size());
		for (DefaultMessageListenerContainer c : containers) {
			assertTrue(c.getDestination() + " listened", c.isRunning());
		}
		// the message content is saved by ContentAopAdd/ContentAopUpdate before queryMessageService's add/update
		// (beside the service transaction and the invocation exposure of aop:config)
		assertEquals(4, ((Advised) root.getBean("queryMessageService")).getAdvisors().length);
		// Job, JMS and URL-map beans are checked by name in the root context only.
		for (String name : new String[] { "adjustmentTask", "quartzScheduler", "jmsTemplate", "serviceUrlsMap" }) {
			assertTrue(name, root.containsBean(name));
		}
	}

	@Test
	public void sendersAndListenersGoThroughTheEmbeddedBroker() throws Exception {
		ApplicationContext root = wac.getParent();
		JmsTemplate jms = root.getBean(JmsTemplate.class);
		// The template's default timeout of 0 blocks without limit, so 5 s bounds the wait. This
		// changes the shared bean for any later use.
		jms.setReceiveTimeout(5000);
		root.getBean(ClaimVetoSender.class).sendMessage(new byte[] { 1, 2, 3 }, "B-1");
		BytesMessage sent = (BytesMessage) jms.receive(root.getBean("claimVetoRequest", Destination.class));
		assertEquals("719", sent.getStringProperty("AppProcessId"));
		assertEquals("B-1", sent.getStringProperty("BatchNo"));
		// The three body bytes come back as length 3, and the second argument of sendMessage comes
		// back as the BatchNo property.
		assertEquals(3, sent.getBodyLength());

		// the split-query reply is taken off its queue by QueryPolicyInfoReceiver's container
		final Queue replies = root.getBean("queryPolicyInfoResponse", Queue.class);
		jms.send(replies, new MessageCreator() {
			public Message createMessage(Session session) throws JMSException {
				return session.createTextMessage("reply");
			}
		});
		// left starts at 1 so the loop runs. It browses up to 50 times and sleeps 100 ms after
		// each browse, because the sleep sits in the update clause: about 5 s in all, stopping
		// once the queue is empty.
		int left = 1;
		for (int i = 0; i < 50 && left > 0; i++, Thread.sleep(100)) {
			left = jms.browse(replies, new BrowserCallback<Integer>() {
				public Integer doInJms(Session session, QueueBrowser browser) throws JMSException {
					// Browsing does not consume, so the count only drops once the listener
					// container has taken the message.
					return Collections.list(browser.getEnumeration()).size();
				}
			});
		}
		// A stopped container or a wrong destination would still leave 1 after the polling ends.
		assertEquals(0, left);
	}
}
