package com.caldario.xixinbase.parser;

import com.caldario.libs.utils.ResponseXmlHandler;
import com.caldario.xixinbase.bean.ApkUpdateInfo;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ApkUpdateXmlHandler extends ResponseXmlHandler 
{

	private ApkUpdateInfo updateInfo;
	private List<String> updateInfoList;
	private String currentTag2;

	public ApkUpdateInfo getUpdateInfo() {
		return updateInfo;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		super.startElement(uri, localName, qName, attributes);
		if (null == updateInfo) {
			updateInfo = new ApkUpdateInfo();
		}
		currentTag2 = qName;
	}

	@Override
	public void characters(char[] chars, int start, int length) {
		super.characters(chars, start, length);
		String content = new String(chars, start, length);
		if ("versionCode".equals(currentTag2)) {
			updateInfo.setVersionCode(Integer.parseInt(content));
		} else if ("versionName".equals(currentTag2)) {
			updateInfo.setVersionName(content);
		} else if ("minVersionCode".equals(currentTag2)) {
			updateInfo.setMinVersionCode(Integer.parseInt(content));
		} else if ("updateInfo".equals(currentTag2)) {
			updateInfoList = new ArrayList<String>();
		} else if ("info".equals(currentTag2)) {
			updateInfoList.add(content);
		} else if ("downloadUrl".equals(currentTag2)) {
			updateInfo.setDownloadUrl(content);
		} else if ("fileName".equals(currentTag2)) {
			updateInfo.setFileName(content);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		super.endElement(uri, localName, qName);
		if ("updateInfo".equals(qName)) {
			String[] updateInfos = new String[updateInfoList.size()];
			updateInfoList.toArray(updateInfos);
			updateInfo.setUpdateInfos(updateInfos);
		}
		this.currentTag2 = null;
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}
}
