package com.calronix.ybt.claim.service.impl;

import com.calronix.common.tools.base.exception.ServiceException;
import com.calronix.common.tools.base.utils.DateHelper;
import com.calronix.ybt.claim.dao.ClaimAcceptInfoDao;
import com.calronix.ybt.claim.dao.ClaimAccidentsBillTempDao;
import com.calronix.ybt.claim.dao.ClaimInfoDao;
import com.calronix.ybt.claim.entity.ClaimAcceptInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsBillTemp;
import com.calronix.ybt.claim.entity.ClaimAccidentsInfo;
import com.calronix.ybt.claim.entity.ClaimAccidentsPL;
import com.calronix.ybt.claim.entity.ClaimAccidentsProduct;
import com.calronix.ybt.claim.entity.ClaimRecognizeeInfo;
import com.calronix.ybt.claim.service.ClaimAcceptInfoService;
import com.calronix.ybt.claim.service.ClaimHttpClient;
import com.calronix.ybt.claim.service.ClaimPolicyInfoService;
import com.calronix.ybt.claim.until.interfaceEntity.HttpSingleInfoJson;
import com.calronix.ybt.claim.until.interfaceEntity.InsuredAmountInfoRequest;
import com.calronix.ybt.claim.until.interfaceEntity.InterfaceClaimAccidentsProduct;
import com.calronix.ybt.claim.until.interfaceEntity.InterfaceClaimRecognizeeInfo;
import com.calronix.ybt.claim.until.interfaceEntity.JsonHead;
import com.calronix.ybt.claim.until.interfaceEntity.QueryInsureRequest;
import com.calronix.ybt.claim.until.interfaceEntity.TxLifeRequest;
import com.calronix.ybt.claim.until.interfaceEntity.TxLifeRequestJson;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.util.CycleDetectionStrategy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("claimAcceptInfoService")
public class ClaimAcceptInfoServiceImpl implements ClaimAcceptInfoService {
	private Log LOG =LogFactory.getLog(ClaimAcceptInfoServiceImpl.class);
	
	@Autowired(required=true)
	private ClaimAcceptInfoDao dao;
	@Autowired(required=true)
	private	ClaimInfoDao claimInfoDao;
	@Autowired(required=true)
	private ClaimPolicyInfoService claimPolicyInfoService;
	
	// 系统目录路径
	@Value("${UPLOAD_ROOT_PATH}")
	String UPLOAD_ROOT_PATH;

	private int batchNum= 500;
	
	@Autowired(required=true)
	private ClaimAccidentsBillTempDao claimAccidentsBillTempDao;

	@Autowired(required=true)
	ClaimHttpClient claimHttpClient;

	/**
	 * 
	    * 查询接口
	    * @param requestList
	    * @param claimAcceptInfo
	    * @param uploadid
	    * @return
	    * @throws ParseException
	 */
	@Override
	public String querySingleInfoService(
			InsuredAmountInfoRequest[] requestList ,ClaimAcceptInfo claimAcceptInfo,Long uploadid) throws ParseException {

		TxLifeRequest txLifeRequest = new TxLifeRequest();
		TxLifeRequestJson txLifeRequestJson =new TxLifeRequestJson();
		txLifeRequestJson.setTransRefGUID(UUID.randomUUID().toString());
		txLifeRequestJson.setTransType("C80000017");
		
		QueryInsureRequest queryInsureRequest =new QueryInsureRequest();
		JsonHead jsonHead =new JsonHead();
		jsonHead.setPolicyCode(claimAcceptInfo.getPolicyCode());

		queryInsureRequest.setJsonHead(jsonHead);		
		queryInsureRequest.setInsuredAmountInfo(requestList);
		txLifeRequestJson.setObject(queryInsureRequest);
		txLifeRequest.setTxLifeRequestJson(txLifeRequestJson);
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("keyMessage", claimAcceptInfo.getBatchCode());
		map.put("messageType", "C80000017");
		
		HttpSingleInfoJson object = (HttpSingleInfoJson)claimHttpClient.submit(txLifeRequest,"C80000017",map,HttpSingleInfoJson.class,null);
		// Nothing is saved unless the result code is "000". The code is returned either way so the
		// caller can decide.
		if ("000".equals(object.getTxLifeResponse().getTransResult().getResultCode())) {
						InterfaceClaimRecognizeeInfo[] list =  object.getTxLifeResponse().getResponseInfoList();
						//先保存归属人后保存被保人
						if (list.length > 0) {
							for (InterfaceClaimRecognizeeInfo temp : list) {
								ClaimRecognizeeInfo tempClaimRecognizeeInfo = new ClaimRecognizeeInfo();
								ClaimRecognizeeInfo[] rightList = new ClaimRecognizeeInfo[1];
								if ("Y".equals(temp.getIsExists())) {
									
									if ("Y".equals(temp.getMasterInsured())) {
										ClaimAccidentsBillTemp claimAccidentsBillTemp = new ClaimAccidentsBillTemp();
										claimAccidentsBillTemp.setFileUploadDetailId(uploadid);
										claimAccidentsBillTemp.setName(temp.getRealName());
										claimAccidentsBillTemp.setGender(temp.getGender());
										claimAccidentsBillTemp.setBirthday(temp.getBirthday());
										claimAccidentsBillTemp.setIdNumber(temp.getCertiCode());
										claimAccidentsBillTemp.setIdType(temp.getCertiType());
										// The bill-temp row is matched by its person fields
										// together with the upload id, so the values copied here
										// must match the stored row exactly.
										claimAccidentsBillTempDao.updateByFiveAndUploadId(claimAccidentsBillTemp);
										
										
										InterfaceClaimRecognizeeInfo  tempInterfaceRecognizee = (InterfaceClaimRecognizeeInfo)temp;
										InterfaceClaimAccidentsProduct[]  tempList = tempInterfaceRecognizee.getInsuredProductInfo();
										
										
										ClaimAccidentsProduct[] claimAccidentsProductList = new ClaimAccidentsProduct[tempList.length];
										for (int j = 0; j < tempList.length; j++) {
											ClaimAccidentsProduct claimAccidentsProduct = new ClaimAccidentsProduct();
											InterfaceClaimAccidentsProduct tempAccidentsProduct = (InterfaceClaimAccidentsProduct)tempList[j];
											// The date fields are excluded from the bean copy
											// because the interface object holds them as strings.
											// They are parsed separately below.
											BeanUtils.copyProperties(tempAccidentsProduct, claimAccidentsProduct,new String[]{"validateDate","endDate"});
											
											claimAccidentsProduct.setValidateDate(DateHelper.formatStringToDate(tempAccidentsProduct.getValidateDate()));
											claimAccidentsProduct.setEndDate(DateHelper.formatStringToDate(tempAccidentsProduct.getEndDate()));
											// For product 61168, every liability on the interface
											// product gets the product amount as its daily
											// indemnity. This requires getAmount() to be non-null
											// for that product.
											if (claimAccidentsProduct.getProductId() == 61168) {
												ClaimAccidentsPL[] insuredLiab = tempAccidentsProduct.getInsuredLiab();
											    for (ClaimAccidentsPL liab : insuredLiab) {
											    	liab.setDailyIndemnity(claimAccidentsProduct.getAmount().doubleValue());
												}
											}
											claimAccidentsProductList[j] = claimAccidentsProduct;

										}
										BeanUtils.copyProperties(temp, tempClaimRecognizeeInfo,new String[]{"birthday","insuredProductInfo"});
										tempClaimRecognizeeInfo.setBirthday(DateHelper.formatStringToDate(temp.getBirthday()));
										tempClaimRecognizeeInfo.setInsuredProductInfo(claimAccidentsProductList);
										rightList[0] = tempClaimRecognizeeInfo;
										ClaimAccidentsInfo   claimAccidentsInfo = new ClaimAccidentsInfo();
										claimAccidentsInfo.setName(temp.getRealName());
										claimAccidentsInfo.setGender(temp.getGender());
										claimAccidentsInfo.setBirthday(DateHelper.formatStringToDate(temp.getBirthday()));
										claimAccidentsInfo.setIdNumber(temp.getCertiCode());
										claimAccidentsInfo.setIdType(temp.getCertiType());
										
										claimPolicyInfoService.saveSingleInfo(rightList,claimAccidentsInfo);
									
									}



								}else {
									claimAccidentsBillTempDao.updateErrorByUploadId(uploadid);
								}
							}
							for (InterfaceClaimRecognizeeInfo temp : list) {
								ClaimRecognizeeInfo tempClaimRecognizeeInfo = new ClaimRecognizeeInfo();
								ClaimRecognizeeInfo[] rightList = new ClaimRecognizeeInfo[1];
								if ("Y".equals(temp.getIsExists())) {
									
									if ("N".equals(temp.getMasterInsured())) {
										ClaimAccidentsBillTemp claimAccidentsBillTemp = new ClaimAccidentsBillTemp();
										claimAccidentsBillTemp.setFileUploadDetailId(uploadid);
										claimAccidentsBillTemp.setName(temp.getRealName());
										claimAccidentsBillTemp.setGender(temp.getGender());
										claimAccidentsBillTemp.setBirthday(temp.getBirthday());
										claimAccidentsBillTemp.setIdNumber(temp.getCertiCode());
										claimAccidentsBillTemp.setIdType(temp.getCertiType());
										claimAccidentsBillTempDao.updateByFiveAndUploadId(claimAccidentsBillTemp);
										
										
										InterfaceClaimRecognizeeInfo  tempInterfaceRecognizee = (InterfaceClaimRecognizeeInfo)temp;
										InterfaceClaimAccidentsProduct[]  tempList = tempInterfaceRecognizee.getInsuredProductInfo();
										
										
										ClaimAccidentsProduct[] claimAccidentsProductList = new ClaimAccidentsProduct[tempList.length];
										for (int j = 0; j < tempList.length; j++) {
											ClaimAccidentsProduct claimAccidentsProduct = new ClaimAccidentsProduct();
											
											InterfaceClaimAccidentsProduct tempAccidentsProduct = (InterfaceClaimAccidentsProduct)tempList[j];
											BeanUtils.copyProperties(tempAccidentsProduct, claimAccidentsProduct,new String[]{"validateDate","endDate"});
											
											claimAccidentsProduct.setValidateDate(DateHelper.formatStringToDate(tempAccidentsProduct.getValidateDate()));
											claimAccidentsProduct.setEndDate(DateHelper.formatStringToDate(tempAccidentsProduct.getEndDate()));
											if (claimAccidentsProduct.getProductId() == 61168) {
												ClaimAccidentsPL[] insuredLiab = tempAccidentsProduct.getInsuredLiab();
											    for (ClaimAccidentsPL liab : insuredLiab) {
											    	liab.setDailyIndemnity(claimAccidentsProduct.getAmount().doubleValue());
												}
											}
											claimAccidentsProductList[j] = claimAccidentsProduct;
										}
									
										BeanUtils.copyProperties(temp, tempClaimRecognizeeInfo,new String[]{"birthday","insuredProductInfo"});
										tempClaimRecognizeeInfo.setBirthday(DateHelper.formatStringToDate(temp.getBirthday()));
										tempClaimRecognizeeInfo.setInsuredProductInfo(claimAccidentsProductList);
										rightList[0] = tempClaimRecognizeeInfo;
										
										ClaimAccidentsInfo   claimAccidentsInfo = new ClaimAccidentsInfo();
										claimAccidentsInfo.setName(temp.getRealName());
										claimAccidentsInfo.setGender(temp.getGender());
										claimAccidentsInfo.setBirthday(DateHelper.formatStringToDate(temp.getBirthday()));
										claimAccidentsInfo.setIdNumber(temp.getCertiCode());
										claimAccidentsInfo.setIdType(temp.getCertiType());
										
										claimPolicyInfoService.saveSingleInfo(rightList,claimAccidentsInfo);
									
									}


								}else {
									claimAccidentsBillTempDao.updateErrorByUploadId(uploadid);
								}
							}
						}
					
		}

		return 	object.getTxLifeResponse().getTransResult().getResultCode();
	}

	/**
	 * 案件号：顺序号 + 两位校验码 + 903，不足15位左补0
	 */
	public String getUnm() {
		String returnString = null;
		Long tempnum = claimInfoDao.getCoreNum();
		//验证码计算规则
		Long  checkCode = 98 - ((tempnum * 1000 + 903) * 100) % 97;
		LOG.debug("两位的校验码=" + checkCode);
		// The number is laid out as sequence, then the check code, then "903". For tempnum=1 this
		// gives 115903, which is then left-padded to "000000000115903". A number already longer
		// than 15 digits is returned unpadded.
		Long  num = (tempnum * 100 + checkCode) * 1000 + 903;
		LOG.debug("num=" + num);
		if (num.toString().length() != 15) {
			String temp= "";
			 for (int i = 0; i < 15 - num.toString().length(); i++) {
				 temp = temp + "0";
			}
			 returnString = temp + num.toString();
		}else{
			returnString = num.toString();
		}
		LOG.debug("案件号=" + returnString);
		return returnString;
	}
	
	/**   
	 * 批量取出案件号
	 */

	@Override
	public List<String> getUnmBatch(List<Long> temp) {
		List<String> returnString = new ArrayList<String>();
		
		for (int i = 0; i < temp.size(); i++) {
			// Same rule as getUnm, applied to each supplied sequence number instead of one drawn
			// from claimInfoDao.getCoreNum(). Output order matches input order.
			Long  checkCode = 98 - ((temp.get(i) * 1000 + 903) * 100) % 97;
			LOG.debug("两位的校验码=" + checkCode);
			Long  num = (temp.get(i) * 100 + checkCode) * 1000 + 903;
			LOG.debug("num=" + num);
			if (num.toString().length() != 15) {
				String temp1= "";
				 for (int j = 0; j < 15 - num.toString().length(); j++) {
					 temp1 = temp1 + "0";
				}
				 returnString.add(temp1 + num.toString());
			}else{
				returnString.add(num.toString());
			}
		}
		LOG.debug("完成批量取出案件号");
		
		return returnString;
		
	}

	/**
	 * @param listTemp 被保人的list
	 * @param claimid
	 * @throws ParseException
	 */
	@Override
	public void queryBatchClaimAccidentsInfo(List<ClaimAccidentsInfo> listTemp, Long claimid)
			throws ParseException {
		ClaimAcceptInfo claimAcceptInfo = dao.getByPrimaryKey(claimid);
		
		InsuredAmountInfoRequest[] tempList = null;
	
		for (int i = 0; i < listTemp.size(); i++) {
			ClaimAccidentsInfo claimAccidentsBillTemp = listTemp.get(i);
			 
			// The final partial batch gets an array sized exactly to the leftover count. With 1203
			// rows and batchNum 500, i=1000 satisfies 203+1000==1203 and allocates 203 slots.
			// Before that, i=0 and i=500 each allocate 500. When the size is an exact multiple of
			// 500, this branch never fires.
			if (listTemp.size() % batchNum + i == listTemp.size()) {
				tempList = new InsuredAmountInfoRequest[listTemp.size() % batchNum];
			}else if ((i + batchNum) % batchNum == 0) {
				tempList = new InsuredAmountInfoRequest[batchNum];
			}
			InsuredAmountInfoRequest request = new InsuredAmountInfoRequest();
			request.setBirthday(DateHelper.formatDateShort(claimAccidentsBillTemp.getBirthday()));
			request.setRealName(claimAccidentsBillTemp.getName());
			request.setGender(claimAccidentsBillTemp.getGender());
			request.setCertiType(claimAccidentsBillTemp.getIdType());
			request.setCertiCode(claimAccidentsBillTemp.getIdNumber());
			
			tempList[i % batchNum] = request;
			// This sends each full batch as soon as its last slot is filled, at i=499, 999 and so
			// on. The result codes of these in-loop calls are not checked.
			if (((i + 1) / batchNum) > 0 && ((i+1) % batchNum == 0)) {
				// An uploadid of 0 is passed here, so the bill-temp updates inside
				// querySingleInfoService are keyed to upload id 0.
				querySingleInfoService(tempList, claimAcceptInfo,0L);
			}
		}
		// This sends whatever array is current after the loop. It is the only call whose result
		// code is checked, and a code other than "000" throws ServiceException. An empty input
		// leaves tempList null, so no call is made.
		if (tempList != null && tempList.length != 0) {
			String returnCode = querySingleInfoService(tempList, claimAcceptInfo,0L);
			if (!"000".equals(returnCode)) {
				throw new ServiceException("批量分单查询接口失败，失败代码"+returnCode);
			}
			
		}
		
		
	}
	
	/**
	 * @param claimid
	 * @param uploadid
	 * @param qtzlogid
	 * @param ys
	 * @throws ParseException
	 */
	@Override
	public int transferCoreValidate(Long claimid,Long uploadid,Long qtzlogid,Boolean ys) throws ParseException {
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("查询医保通验证通过的数据");
		}
		List<ClaimAccidentsBillTemp> listTemp = null;
		
		// ys selects which query supplies the rows; everything after this point is the same for
		// both. The returned value is the number of rows read, not the number accepted.
		if (ys) {
			listTemp = claimAccidentsBillTempDao.queryListByUploadIdYssh(uploadid);
		}else {
			listTemp =claimAccidentsBillTempDao.queryListByUploadId(uploadid);
		}
		
		ClaimAcceptInfo claimAcceptInfo = dao.getByPrimaryKey(claimid);
		InsuredAmountInfoRequest[] tempList = null;
		if (LOG.isDebugEnabled()) {
			LOG.debug("listTemp.size()="+listTemp.size());
		}
		for (int i = 0; i < listTemp.size(); i++) {
			ClaimAccidentsBillTemp claimAccidentsBillTemp = listTemp.get(i);
			// Batching works the same way as in queryBatchClaimAccidentsInfo, except the birthday
			// is passed through as stored and the real uploadid is used.
			if (listTemp.size() % batchNum + i == listTemp.size()) {
				tempList = new InsuredAmountInfoRequest[listTemp.size() % batchNum];
			}else if ((i + batchNum) % batchNum == 0) {
				tempList = new InsuredAmountInfoRequest[batchNum];
			}
			
			InsuredAmountInfoRequest request = new InsuredAmountInfoRequest();
			request.setBirthday(claimAccidentsBillTemp.getBirthday());
			request.setRealName(claimAccidentsBillTemp.getName());
			request.setGender(claimAccidentsBillTemp.getGender());
			request.setCertiType(claimAccidentsBillTemp.getIdType());
			request.setCertiCode(claimAccidentsBillTemp.getIdNumber());
			
			tempList[i % batchNum] = request;
			
			if (((i + 1) / batchNum) > 0 && ((i+1) % batchNum == 0)) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("分单查询接口");
				}
				querySingleInfoService(tempList, claimAcceptInfo,uploadid);
			}
		}
		
		
		//批量查询余下的不足500一批的数据
		if (tempList != null && tempList.length != 0) {
			String returnCode = querySingleInfoService(tempList, claimAcceptInfo,uploadid);
			if (!"000".equals(returnCode)) {
				throw new ServiceException("批量分单查询接口失败，失败代码"+returnCode);
			}
		}
		
		return listTemp.size();
		
	}

	@Override
	public byte[] generateZipFile(	Object obj,String sendCode) {
		JsonConfig config = new JsonConfig();  
        config.setIgnoreDefaultExcludes(false);  
        // LENIENT cycle detection lets object graphs with back references serialise instead of
        // failing. tempId is left out of the JSON.
        config.setCycleDetectionStrategy(CycleDetectionStrategy.LENIENT);  
        //排除属性
        config.setExcludes(new String[]{"tempId"});
		    
		// Output layout is UPLOAD_ROOT_PATH//claim//sendCode/sendCode.json, and the whole sendCode
		// directory is then zipped to sendCode.zip next to it. Any other files already in that
		// directory are zipped too.
		String path = UPLOAD_ROOT_PATH + "//claim//"+sendCode;
		
		LOG.debug("生成文件路径:" + path);
		File file = new File(path);
		
		if (!file.exists()) {
			file.mkdirs();
		}
		FileOutputStream fos = null;  
		File item = null;
		item = new File(file, sendCode + ".json");
		try {fos = new FileOutputStream(item);
			JSONObject fromObject = JSONObject.fromObject(obj, config); 
			String json = fromObject.toString();
			LOG.debug("医保通返回核心报文"+json);
			
			// getBytes() uses the platform default charset, so the file encoding depends on the
			// JVM settings.
			byte[] contentInBytes = json.getBytes();  
            fos.write(contentInBytes);
		} catch (Exception e) {
			LOG.debug(e.getMessage());
		} finally {
			try {
				if (fos != null) {
					fos.flush();  
		            fos.close(); 
				}
			} catch (Exception e1) {
				LOG.debug(e1.getMessage());
				e1.printStackTrace();
			}
			
		}
		
		return generateZipAndByte(path);
		
	}
	
	public byte[] generateZipAndByte(String path){
		// This 10 MB buffer is only returned if reading the zip throws something other than
		// IOException. getBytesFromFile itself returns null on IOException.
		byte[] zipBytes = new byte[1024*1024*10];
			try {
				zip(path + ".zip", new File(path));
			} catch (Exception e) {
				LOG.debug(e.getMessage());
			}
			try {
				zipBytes = getBytesFromFile(new File(path + ".zip"));
			} catch (Exception e) {
				LOG.debug(e.getMessage());
				e.printStackTrace();
			}
		return zipBytes;
	}
	
	protected byte[] getBytesFromFile(File file) {
		byte[] ret = null;
		try {
			if (file == null) {
				return null;
			}
			FileInputStream in = new FileInputStream(file);
			// The file length is cast to int, so the read assumes the zip is under 2 GB.
			int len = (int) file.length();
			ByteArrayOutputStream out = new ByteArrayOutputStream(len);
			byte[] b = new byte[len];
			int n;
			while ((n = in.read(b)) != -1) {
				out.write(b, 0, n);
			}
			in.close();
			out.close();
			ret = out.toByteArray();
		} catch (IOException e) {
			LOG.debug(e.getMessage());
			e.printStackTrace();
		}
		return ret;
	}
	
	private void zip(String zipFileName, File inputFile) throws Exception {  
        
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(  
                zipFileName));  
        zip(out, inputFile, "");  
        out.close();  
    }  
  
    private void zip(ZipOutputStream out, File f, String base) throws Exception {  
        if (f.isDirectory()) {  
            File[] fl = f.listFiles();  
            // The top-level directory is called with an empty base, so its own name does not
            // appear in entry paths. Files at the top sit at the zip root, and subfolders become
            // "sub/file". Directories produce no entries of their own.
            base = base.length() == 0 ? "" : base + "/";  
            for (int i = 0; i < fl.length; i++) {  
                zip(out, fl[i], base + fl[i].getName());  
            }  
        } else {  
            out.putNextEntry(new ZipEntry(base));  
            FileInputStream in = new FileInputStream(f);  
            int b;  
            // The file is copied one byte at a time through the zip stream.
            while ((b = in.read()) != -1) {  
                out.write(b);  
            }  
            in.close();  
        }  
    } 

}
