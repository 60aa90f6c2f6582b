/*
 * Spring MVC controller that returns one page of output-tracking records as JSON rows and total.
 * It builds a condition string from optional batchCode and serialNumber values, orders by creation
 * date unless a valid sort overrides it, then hands the PageList to the service.
 */
package com.calronix.ybt.claim.action;

import com.calronix.common.tools.base.action.BaseAction;
import com.calronix.common.tools.base.entity.PageList;
import com.calronix.common.tools.base.utils.VoFieldToColumnName;
import com.calronix.ybt.claim.entity.ClaimOutPutTrack;
import com.calronix.ybt.claim.service.ClaimOutPutTrackService;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/ClaimOutPutTrackAction")
public class ClaimOutPutTrackAction extends BaseAction {

    private Log LOG = LogFactory.getLog(ClaimOutPutTrackAction.class);

	
    @Autowired(required=true)
    private ClaimOutPutTrackService claimOutPutTrackService;


    /*
     *按批次号、流水号分页查询理赔输出跟踪记录
     */
	@RequestMapping("queryAll")
	@ResponseBody
	public Object queryAll(HttpSession session, HttpServletRequest request, PageList<ClaimOutPutTrack> pageList,
		int rows, int page, String order, String sort, ClaimOutPutTrack entity,String batchCode,
		String serialNumber ) {

         Map<Object, Object> modelMap = new HashMap<Object, Object>();

         StringBuilder sb = new StringBuilder();


         //添加查询的条件
         if(batchCode != null && !"".equals(batchCode) && !"null".equals(batchCode))
         {
             sb.append(new StringBuilder(" and BATCH_CODE = " ).append(toSqlNumber(batchCode) ).toString());
         }

         if(serialNumber != null && !"".equals(serialNumber) && !"null".equals(serialNumber))
         {
             sb.append(new StringBuilder(" and SERIAL_NUMBER = " ).append(toSqlNumber(serialNumber) ).toString());
         }

        LOG.debug(new StringBuilder("拼接语句：").append(sb).toString());
		pageList.setCondtitonStr(new StringBuilder().append(sb).toString());
		pageList.setPageSize(rows);
		pageList.setCurrentPage(page);
		// create_Date is the default order field; a sort accepted below replaces it, while order
		// alone changes only the direction.
		pageList.setOrderField("create_Date");//按时间排序的
		if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
			pageList.setOrderType(order);
		}
		if (sort != null && sort.matches("\\w+")) {
			 pageList.setOrderField(VoFieldToColumnName.getInstance().convertToColumnField(sort));
		}

		pageList = claimOutPutTrackService.queryClaimOutPutTrack(pageList);
		modelMap.put("rows", pageList.getItems());
		modelMap.put("total", pageList.getTotalCount());

		return modelMap;
	}

    /**
     * 拼接到SQL的值只允许数字，其他值按null处理
     */
    private static String toSqlNumber(String value) {
        // Only an optional minus and digits pass through, so the appended value is always a number
        // or null.
        if (value != null && value.matches("-?\\d+")) {
            return value;
        }
        return "null";
    }

}
