package com.norbetro.educationapp.Model.data;

/**
 * A downloaded file of the user: name, folder path, class and teacher, size (bytes, and as text), date, and whether it is ticked for deletion (isCheck 0 = not, 1 = ticked).
 */
public class DownloadData {
    private String fileName;
    private String filePath;
    private String className;
    private String teacherName;
    private String fileSizeShow;
    private String fileSize;
    private String downloadDate;
    private int isCheck;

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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getFileSizeShow() {
        return fileSizeShow;
    }

    public void setFileSizeShow(String fileSizeShow) {
        this.fileSizeShow = fileSizeShow;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getDownloadDate() {
        return downloadDate;
    }

    public void setDownloadDate(String downloadDate) {
        this.downloadDate = downloadDate;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * The text a search of the downloads matches against: file name, class and teacher.
     */
    @Override
    public String toString() {
        return fileName + " " + className + " " + teacherName;
    }
}
