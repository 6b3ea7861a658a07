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
	private String text;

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
		text = null;
	}

	@Override
	public void characters(char[] chars, int start, int length) {
		super.characters(chars, start, length);
		String content = new String(chars, start, length);
		boolean more = text != null;
		text = more ? text + content : content;
		if ("versionCode".equals(currentTag2)) {
			updateInfo.setVersionCode(Integer.parseInt(text));
		} else if ("versionName".equals(currentTag2)) {
			updateInfo.setVersionName(text);
		} else if ("minVersionCode".equals(currentTag2)) {
			updateInfo.setMinVersionCode(Integer.parseInt(text));
		} else if ("updateInfo".equals(currentTag2)) {
			updateInfoList = new ArrayList<String>();
		} else if ("info".equals(currentTag2)) {
			if (more) {
				updateInfoList.remove(updateInfoList.size() - 1);
			}
			updateInfoList.add(text);
		} else if ("downloadUrl".equals(currentTag2)) {
			updateInfo.setDownloadUrl(text);
		} else if ("fileName".equals(currentTag2)) {
			updateInfo.setFileName(text);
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
