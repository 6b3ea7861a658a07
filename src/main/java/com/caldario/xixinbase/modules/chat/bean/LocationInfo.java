/*
 * Converts a map location to and from the protobuf Location message and keeps the result in plain
 * fields. getContentBytes builds the message from the current fields, and setContentBytes fills
 * the fields from bytes. The isLocal flag only decides which picture address is written. The XML
 * hooks are empty or return null, so this content has no XML form.
 */
package com.caldario.xixinbase.modules.chat.bean;

import com.caldario.libs.utils.Logger;
import com.caldario.message.BaseMessage;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.bean.base.ResponseXmlInfo;
import com.caldario.xixinbase.modules.tcp.message.MessageProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;

import java.io.Serializable;

/**
 * Location content, type 6. The wire form is the Location message of MessageProto, whose fields
 * are all strings. PicUrl carries the uploaded snapshot (tmpNetPath) to peers, and the local
 * snapshot path in the stored form.
 */
public class LocationInfo extends BaseUserInfo implements MsgContent, Serializable {

	private static final long serialVersionUID = 7365130270214582307L;
	private double latitude;
	private double longitude;
	private int scale;
	private int elevation;
	private String label;
	private String snapshotPath;
	private String tmpNetPath;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public int getElevation() {
		return elevation;
	}

	public void setElevation(int elevation) {
		this.elevation = elevation;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getSnapshotPath() {
		return snapshotPath;
	}

	public void setSnapshotPath(String snapshotPath) {
		this.snapshotPath = snapshotPath;
	}

	public String getTmpNetPath() {
		return tmpNetPath;
	}

	public void setTmpNetPath(String tmpNetPath) {
		this.tmpNetPath = tmpNetPath;
	}

	@Override
	public int getContentType() {
		// The fixed type code stored with the message and used to choose this class for its bytes.
		return 6;
	}

	@Override
	public String getDescriptionInfo() {
		return "[位置信息]";
	}

	@Override
	public byte[] getContentBytes(boolean isLocal) {
		// The Location type is looked up by name on each call, so a renamed message or field in
		// MessageProto fails here at run time, not at compile time.
		Descriptors.Descriptor type = MessageProto.getDescriptor().findMessageTypeByName("Location");
		DynamicMessage.Builder b = DynamicMessage.newBuilder(type);
		// Numbers travel as their Java string form; latitude 39.9 is sent as "39.9", and scale 12
		// as "12".
		b.setField(type.findFieldByName("Latitude"), String.valueOf(latitude));
		b.setField(type.findFieldByName("Longitude"), String.valueOf(longitude));
		b.setField(type.findFieldByName("Scale"), String.valueOf(scale));
		b.setField(type.findFieldByName("Elevation"), String.valueOf(elevation));
		// Null strings are left unset, because DynamicMessage.Builder.setField throws on a null
		// value.
		if (label != null)
			b.setField(type.findFieldByName("Label"), label);
		// The stored form, or a location not yet uploaded, uses the local snapshot; for example,
		// isLocal false with tmpNetPath set sends tmpNetPath, and isLocal false with tmpNetPath
		// null falls back to snapshotPath.
		String picUrl = isLocal || tmpNetPath == null ? snapshotPath : tmpNetPath;
		if (picUrl != null)
			b.setField(type.findFieldByName("PicUrl"), picUrl);
		return b.build().toByteArray();
	}

	@Override
	public void setContentBytes(byte[] content, boolean isLocal) {
		try {
			Descriptors.Descriptor type = MessageProto.getDescriptor().findMessageTypeByName("Location");
			DynamicMessage m = DynamicMessage.parseFrom(type, content);
			// An empty or non-numeric string makes parseDouble throw. Fields are set in order, so
			// those set before the failure keep their new values and the rest keep their old ones.
			setLatitude(Double.parseDouble((String) m.getField(type.findFieldByName("Latitude"))));
			setLongitude(Double.parseDouble((String) m.getField(type.findFieldByName("Longitude"))));
			// Scale and elevation are parsed as doubles and then truncated, so both "12" and
			// "12.7" give 12.
			setScale((int) Double.parseDouble((String) m.getField(type.findFieldByName("Scale"))));
			setElevation((int) Double.parseDouble((String) m.getField(type.findFieldByName("Elevation"))));
			setLabel((String) m.getField(type.findFieldByName("Label")));
			// PicUrl always goes into snapshotPath, whatever isLocal is, and tmpNetPath is never
			// filled from bytes.
			setSnapshotPath((String) m.getField(type.findFieldByName("PicUrl")));
		} catch (Exception e) {
			// The failure is only logged and nothing is rethrown, so the caller cannot tell a
			// partial read from a full one.
			Logger.error("MessageUtil", "getLocationInfoByBtes error");
		}
	}

	@Override
	public String getXmlByMsgContent(MessageData data) {
		// Location content has no XML body; callers get null.
		return null;
	}

	@Override
	public void setMsgContentByXml(ResponseXmlInfo responseInfo) {
	}

	@Override
	public String getXmlMsgType() {
		return "location";
	}

	@Override
	public void transformObject(BaseMessage message) {
	}
}
