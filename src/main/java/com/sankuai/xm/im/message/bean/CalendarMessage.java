package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

/**
 * A calendar message ({@link IMConstant.Message#TYPE_CALENDAR}): an appointment with its summary, place, start and end (ms), remark and participants.
 */
public class CalendarMessage extends IMMessage {

    private String summary;
    private String location;
    private long dateStart;
    private long dateEnd;
    private String remark;
    private String participant;

    public CalendarMessage() {
        super(IMConstant.Message.TYPE_CALENDAR);
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getDateStart() {
        return dateStart;
    }

    public void setDateStart(long dateStart) {
        this.dateStart = dateStart;
    }

    public long getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getParticipant() {
        return participant;
    }

    public void setParticipant(String participant) {
        this.participant = participant;
    }
}
