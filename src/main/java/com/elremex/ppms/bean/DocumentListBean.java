/*
 * Holds a response describing one folder: a path id, its subfolders and its files. Folder entries
 * are read-only, while each file entry has a setter for every field, so code can change a file's
 * state, such as downloadStatus, after the entry is filled.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class DocumentListBean {
    private int code;
    private String desc;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String curPathId;
        private List<DirectoryListBean> directoryList;
        private List<DocumentVoListBean> documentVoList;

        public String getCurPathId() {
            return curPathId;
        }

        public List<DirectoryListBean> getDirectoryList() {
            return directoryList;
        }

        public List<DocumentVoListBean> getDocumentVoList() {
            return documentVoList;
        }

        public static class DirectoryListBean {
            private String id;
            private String name;
            /**
             * parentId holds another folder's id as a String; nothing here resolves it to a
             * folder.
             */
            private String parentId;
            /**
             * empty is a flag sent with each folder; it is not computed from any list in this
             * class.
             */
            private boolean empty;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getParentId() {
                return parentId;
            }

            public boolean isEmpty() {
                return empty;
            }
        }

        public static class DocumentVoListBean {
            /**
             * fileFSName and fileRealName are separate Strings, and both are kept for each file.
             */
            private String fileFSName;
            private String fileRealName;
            private String fileSuffix;
            /**
             * size is a String, while byteSize holds a long; each has its own setter, so nothing
             * keeps the two in step.
             */
            private String size;
            private long byteSize;
            /**
             * downloadStatus is a raw int with a setter; its values are not defined in this class,
             * and it defaults to 0.
             */
            private int downloadStatus;

            public String getFileFSName() {
                return fileFSName;
            }

            public void setFileFSName(String fileFSName) {
                this.fileFSName = fileFSName;
            }

            public String getFileRealName() {
                return fileRealName;
            }

            public void setFileRealName(String fileRealName) {
                this.fileRealName = fileRealName;
            }

            public String getFileSuffix() {
                return fileSuffix;
            }

            public void setFileSuffix(String fileSuffix) {
                this.fileSuffix = fileSuffix;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public long getByteSize() {
                return byteSize;
            }

            public void setByteSize(long byteSize) {
                this.byteSize = byteSize;
            }

            public int getDownloadStatus() {
                return downloadStatus;
            }

            public void setDownloadStatus(int downloadStatus) {
                this.downloadStatus = downloadStatus;
            }
        }
    }
}
