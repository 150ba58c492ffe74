package com.norbetro.educationapp.Model.data;

import java.io.File;

/**
 * A file to upload with an answer: its local path, the question it belongs to, its upload name and the File itself.
 */
public class ExamFileBean {
    private String path;
    private String questionId;
    private String filename;
    private File file;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
