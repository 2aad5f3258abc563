/*
 * Holds one transaction record read from a hex response. Unlike the other record classes,
 * parseFromString reads the status word at fixed characters 46 to 50 rather than at the end. It
 * slices the fields from the first 46 characters and converts the two amount fields to decimal
 * text with MyUtil. getString renders every field as a CRLF-separated line for debugging.
 */
package com.lannovio.obusdk.data;

import com.lannovio.obusdk.manage.MyUtil;
import com.lannovio.obusdk.utils.XDebug;

import java.io.Serializable;

public class CardTransactionRecord implements Serializable {
	private static final long serialVersionUID = 1L;
	private String onlineSn="";// 联机交易序号
	private String overdrawLimit="";//透支限额
	private String transAmount="";//交易金额
	private String transType="";//交易类型
	private String terminalNo="";//终端机编号
	private String transDate="";//交易日期
	private String transTime="";//交易时间
	
	private void logErr(String msg)
	{
		// Errors are logged under the tag "CardRecord".
		XDebug.log_e("CardRecord", msg);
	}

	private void logOut(String msg)
	{
		XDebug.log_i("CardRecord", msg);
	}

	public String getOnlineSn() {
		return onlineSn;
	}

	public String getOverdrawLimit() {
		return overdrawLimit;
	}

	public String getTransAmount() {
		return transAmount;
	}

	public String getTransType() {
		return transType;
	}

	public String getTerminalNo() {
		return terminalNo;
	}

	public String getTransDate() {
		return transDate;
	}

	public String getTransTime() {
		return transTime;
	}

	public void setOnlineSn(String onlineSn) {
		this.onlineSn = onlineSn;
	}

	public void setOverdrawLimit(String overdrawLimit) {
		this.overdrawLimit = overdrawLimit;
	}

	public void setTransAmount(String transAmount) {
		this.transAmount = transAmount;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public void setTerminalNo(String terminalNo) {
		this.terminalNo = terminalNo;
	}

	public void setTransDate(String transDate) {
		this.transDate = transDate;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	public boolean parseFromString(String response)
	{
		if(response==null)
			return false;

		int len=response.length();
		// 50 is the 46 data characters plus the 4-character status word; because the status
		// position is fixed, anything after character 50 is ignored.
		if(len<50)
		{
			logErr("response="+response);
			return false;
		}

		String sw12=response.substring(46,50);
		if(!sw12.equals("9000"))
		{
			logErr("response="+response);
			return false;
		}


		onlineSn=response.substring(0,4);
		// overdrawLimit spans only six hex characters, so "00" is prepended to give the eight
		// characters that match the length 4 passed to the conversion. transAmount already has
		// eight.
		overdrawLimit=""+MyUtil.bigBytesToInt(MyUtil.hexToBin("00"+response.substring(4,10)),4);
		transAmount=""+MyUtil.bigBytesToInt(MyUtil.hexToBin(response.substring(10,18)),4);
		transType=response.substring(18,20);
		// terminalNo takes 12 characters, transDate 8 and transTime 6, ending where the status
		// word begins.
		terminalNo=response.substring(20,32);
		transDate=response.substring(32,40);
		transTime=response.substring(40,46);

		// An onlineSn of "FFFF" is rejected only after every field has been overwritten, so a
		// false result here still leaves the new values in the object.
		if(onlineSn.equals("FFFF")) {
			return false;
		}
		
		return true;
	}
	
	/*****************************************************************
	 * Description:用于打印调试的字符串
	 *****************************************************************/
    public String getString()
    {

	        String tmp_str="";
	        String st_recData = null;
	        tmp_str="onlineSn=" + onlineSn;
	        st_recData = tmp_str;
	        tmp_str="overdrawLimit=" + overdrawLimit;
	        st_recData = st_recData+"\r\n"+tmp_str;
	        tmp_str="transAmount=" + transAmount;
	        st_recData = st_recData+"\r\n"+tmp_str;
	        tmp_str="transType=" + transType;
	        st_recData = st_recData+"\r\n"+tmp_str;
	        tmp_str="terminalNo=" + terminalNo;
	        st_recData = st_recData+"\r\n"+tmp_str;
	        tmp_str="transDate=" + transDate;
	        st_recData = st_recData+"\r\n"+tmp_str;
	        tmp_str="transTime=" + transTime;
	        st_recData = st_recData+"\r\n"+tmp_str;

	        return st_recData;
	    }
}
