/*
 * Parses a payment result string, in the form shown above getResultCode, by removing all braces
 * and cutting out the text between fixed tags. The getters recompute their part on every call
 * through StringUtils. parseResult fills the package-visible fields once, turning the status code
 * into a message from a fixed table and appending the code.
 */
package cn.teldavel.symall.ui.order.payment;

import cn.teldavel.symall.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AlipayPaymentResult {
	/**
	 * Maps known status codes to messages for the user; filled once when the class loads.
	 */
	private static final Map<String, String> sResultStatus = new HashMap<String, String>();

	static {
		sResultStatus.put("9000", "操作成功");
		sResultStatus.put("4000", "系统异常");
		sResultStatus.put("4001", "数据格式不正确");
		sResultStatus.put("4003", "该用户绑定的支付宝账户被冻结或不允许支付");
		sResultStatus.put("4004", "该用户已解除绑定");
		sResultStatus.put("4005", "绑定失败或没有绑定");
		sResultStatus.put("4006", "订单支付失败");
		sResultStatus.put("4010", "重新绑定账户");
		sResultStatus.put("6000", "支付服务正在进行升级操作");
		sResultStatus.put("6001", "用户中途取消支付操作");
		sResultStatus.put("6002", "程序或者数据出现问题");
		sResultStatus.put("7001", "网页支付失败");
	}

	String resultStatus = null;
	String memo = null;
	String result = null;
	private String mResult;

	public AlipayPaymentResult(String result) {
		mResult = result;
	}
	
	//"{resultStatus={9000};memo={操作成功};result={success="true"&partner="PARTNER_ID"&seller="SELLER_ID"&out_trade_no="..."&subject="..."&body="..."&total_fee="1"&notify_url="..."&sign="SIGNATURE"&sign_type="RSA"}}"
	public String getResultCode(){
		// Braces are removed first, so "{resultStatus={9000};memo=..." becomes
		// "resultStatus=9000;memo=...", and the code is the text before ";memo".
		return StringUtils.getSubContent(mResult.replace("{", "").replace("}", ""), "resultStatus=", ";memo");
	}
	public String getResultMemo(){
		return StringUtils.getSubContent(mResult.replace("{", "").replace("}", ""), "memo=", ";result");
	}
	public String getResultContent(){
		return StringUtils.getSubContent(mResult.replace("{", "").replace("}", ""), "result=", null);
	}

	public void parseResult() {
		try {
			String src = mResult.replace("{", "").replace("}", "");
			String rs = getContent(src, "resultStatus=", ";memo");
			if (sResultStatus.containsKey(rs)) {
				resultStatus = sResultStatus.get(rs);
			} else {
				resultStatus = "其他错误";
			}
			// For status 9000 this gives the mapped message followed by "(9000)"; a code that is
			// not in the table gets the fallback text plus its code.
			resultStatus += "(" + rs + ")";
			memo = getContent(src, "memo=", ";result");
			result = getContent(src, "result=", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Slices from the end of startTag up to the first endTag, or to the end when endTag is null.
	 * If startTag is absent, indexOf gives -1, so the slice starts at startTag.length() - 1. If
	 * substring throws, the whole src is returned.
	 */
	private String getContent(String src, String startTag, String endTag) {
		String content = src;
		int start = src.indexOf(startTag);
		start += startTag.length();

		try {
			if (endTag != null) {
				int end = src.indexOf(endTag);
				content = src.substring(start, end);
			} else {
				content = src.substring(start);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return content;
	}
}
