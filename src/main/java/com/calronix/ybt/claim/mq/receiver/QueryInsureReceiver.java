/*
 * Handles pushed insured-amount query results that arrive as zipped bytes. The body is copied into
 * an array and saved as a uuid-named zip under a fixed directory.
 * ClaimAcceptInfoService.unZipFiles then unpacks it into a subdirectory of the same name. One
 * extracted file is read as UTF-8 and mapped onto a TransJson bean, which is printed to standard
 * output. Failures are logged at debug level and not rethrown.
 */
package com.calronix.ybt.claim.mq.receiver;

import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.until.interfaceEntity.TransJson;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

import javax.jms.BytesMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/** 
 * @Title: QueryInsureReceiver.java 
 * @package com.calronix.ybt.claim.mq.receiver 
 */
public class QueryInsureReceiver implements MessageListener{
  private Log LOG = LogFactory.getLog(QueryTalInfoReceiver.class);
  
  @Autowired(required=true)
  private ClaimAcceptInfoService claimAcceptInfoService;
  
  
  /**
   *接收queue中的 保额查询接口推送
   */
   public void onMessage(Message msg) {
      
        // Receives a BytesMessage holding zip data, writes it to disk, unpacks it into its own
        // directory and reads JSON from the first entry there.
        if(LOG.isDebugEnabled()){
            LOG.debug("保额查询接口推送json");
        }
        try {
           msg.getPropertyNames(); //得到消息属性
           if(LOG.isDebugEnabled()){
               LOG.debug("model:"+msg.getJMSDeliveryMode());
               LOG.debug("destination:"+msg.getJMSDestination());
               LOG.debug("type:"+msg.getJMSType());
               LOG.debug("messageId:"+msg.getJMSMessageID());
               LOG.debug("time:"+msg.getJMSTimestamp());
               LOG.debug("expiredTime:"+msg.getJMSExpiration());
               LOG.debug("priority:"+msg.getJMSPriority());
           }
           BytesMessage bmsg = (BytesMessage) msg;

          // server端不要忘记处理这个length
          long len = bmsg.getBodyLength();
          // getBodyLength returns a long, but a Java array holds at most Integer.MAX_VALUE
          // elements, so larger bodies are rejected before the cast to int; for example, a 3 GB
          // body (3221225472) would otherwise wrap to -1073741824.
          if (len < 0 || len > Integer.MAX_VALUE) {
              throw new IllegalArgumentException("message body length out of range: " + len);
          }
          byte[] zipBytes = new byte[(int) len];
          bmsg.readBytes(zipBytes);
          
          // The generated uuid names the written zip file and the directory it is unpacked into.
          String uuid=UUID.randomUUID().toString();
          // Zip files and their unpacked directories are kept under this directory, and nothing
          // here deletes them afterward.
          String path="D://test//";
           System.out.println("uuid");
           String filePath=uuid+".zip";
          BufferedOutputStream bos = null;
          FileOutputStream fos = null;
          File dir = new File(path);
          try {
              // mkdirs also creates missing parents; a directory that cannot be created surfaces
              // as a FileNotFoundException when the stream opens below.
              if(!dir.exists()) dir.mkdirs();
              
              // The output file is written inside the directory under the uuid-based name.
              fos = new FileOutputStream(new File(dir, filePath));
              bos = new BufferedOutputStream(fos);
              bos.write(zipBytes);
          } catch (Exception e) {
              
              LOG.debug(e.getMessage());
              e.printStackTrace();
              // The write error is rethrown after logging, so the unzip and read steps are skipped
              // and the outer catch handles it.
              throw e;
              
          } finally {
              
              // The buffered stream is closed first so that its buffer is flushed to the file
              // before the underlying stream is closed.
              if (bos != null) {
                  try {
                      bos.close();
                  } catch (IOException e1) {
                      
                      LOG.debug(e1.getMessage());
                      e1.printStackTrace();
                      
                  }
              }
              if (fos != null) {
                  try {
                      fos.close();
                  } catch (IOException e1) {
                      
                      LOG.debug(e1.getMessage());
                      e1.printStackTrace();
                  }
              }
          }
          // A trailing slash is appended to the target path, and this uuid directory is the same
          // one that is read back below.
          claimAcceptInfoService.unZipFiles(new File(dir, filePath), new File(dir, uuid).getPath() + "/");
          System.out.println("*********保额查询接口********************");
          System.out.println("&&&&&&&&&&&保额查询接口&&&&&&&&&&&&&&&&&");
           // listFiles order is not specified, so index 0 below is whichever entry the file system
           // lists first. An empty or missing directory throws here.
           //读取目录下的文件，并放入对象中
           File file=new File(dir, uuid);
           File[] templist=file.listFiles();
           System.out.println(templist[0].getName());
           StringBuffer sb=new StringBuffer();
           // Lines are appended without separators, so the parsed text is the file content with
           // its line breaks removed.
           BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(templist[0]),"UTF-8"));
           String line=null;
           while((line=br.readLine())!=null){
             sb.append(line);
           }
           br.close();
           System.out.println("----保额查询接口-------"+sb.toString());
          // json-lib maps the keys onto TransJson bean properties, and text that is not a JSON
          // object throws and is logged by the catch below.
          JSONObject jsonObject = JSONObject.fromObject(sb.toString());
          TransJson cbv=(TransJson)JSONObject.toBean(jsonObject, TransJson.class);
           System.out.println(cbv);
           System.out.println(cbv.getTxLifeResponse());
        } catch (Exception e) {
           LOG.debug(e.getMessage());
           e.printStackTrace();
        }
     
      
   }
}
