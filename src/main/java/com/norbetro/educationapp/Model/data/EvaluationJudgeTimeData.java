/*
 * Keeps three boxed Long times, for the page, the PDF and the chat, each null until set, so
 * comparing two of them needs a null check and equals, because == on Long may compare references.
 */
package com.norbetro.educationapp.Model.data;

/**
 * 判断作业回答时候数据有修改
 */

public class EvaluationJudgeTimeData {
    private Long pageTime;

    public Long getPageTime() {
        return pageTime;
    }

    public void setPageTime(Long pageTime) {
        this.pageTime = pageTime;
    }

    private Long pdfTime;

    public Long getPdfTime() {
        return pdfTime;
    }

    public void setPdfTime(Long pdfTime) {
        this.pdfTime = pdfTime;
    }

    private Long chatTime;

    public Long getChatTime() {
        return chatTime;
    }

    public void setChatTime(Long chatTime) {
        this.chatTime = chatTime;
    }
}
