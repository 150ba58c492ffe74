package com.norbetro.educationapp.Model.data;

import java.io.Serializable;

/**
 * A PDF found on the device for choosing: its name, path and last-modified time (kept in the LocalPDF.cache file).
 */
public class EvaluationChoosePdfBean implements Serializable {
    private String fileName;
    private String filePath;
    private String modifyTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
