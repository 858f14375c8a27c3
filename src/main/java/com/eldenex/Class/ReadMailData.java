/*
 * Holds one read mail message as a check flag, several text fields and two lists. Its two
 * constructors fill different subsets: the first stores an _Attachments string, and the second
 * stores a sent date plus lists of file paths and input streams. The String fields start as empty
 * strings, so any that a constructor skips read back as "" rather than null. The two lists stay
 * null unless the second constructor or a setter supplies them.
 */
package com.eldenex.Class;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class ReadMailData implements Serializable {

    String _MailMessageId = "";
    String _MailFromId = "";
    String _MailSubject = "";
    String _MailRecivedDate = "";
    String _MailSentDate = "";
    String _MailBodyText = "";
    String _MailContentType = "";
    /**
     * _ischk starts as false, but both constructors overwrite it with their first argument.
     */
    boolean _ischk = false;
    /**
     * Both lists start null. After the first constructor, get_arrayList_FilePath and
     * get_inputStreamArrayList return null until the matching setter is called.
     */
    ArrayList<String> _arrayList_FilePath;
    ArrayList<InputStream> _inputStreamArrayList;
    String _Attachments = "";

    /**
     * Leaves _MailSentDate at "" and both lists null, so for example get_MailSentDate on an object
     * built here returns "". The message id comes after the content type in this parameter list,
     * not first as in the field list.
     */
    public ReadMailData(boolean _ischk, String _MailFromId, String _MailSubject, String _MailRecivedDate, String _MailBodyText,
                        String _MailContentType, String _MailMessageId, String _Attachments) {
        this._ischk = _ischk;
        this._MailFromId = _MailFromId;
        this._MailSubject = _MailSubject;
        this._MailRecivedDate = _MailRecivedDate;
        this._MailBodyText = _MailBodyText;
        this._MailContentType = _MailContentType;
        this._MailMessageId = _MailMessageId;
        this._Attachments = _Attachments;
    }

    /**
     * Leaves _Attachments at "". The two lists are stored by reference, so later changes the
     * caller makes to either list show through the getters.
     */
    public ReadMailData(boolean _ischk, String _MailFromId, String _MailSubject, String _MailRecivedDate, String _MailSentDate, String _MailBodyText,
                        String _MailContentType, String _MailMessageId, ArrayList<String> _arrayList_FilePath, ArrayList<InputStream> _inputStreamArrayList) {
        this._ischk = _ischk;
        this._MailFromId = _MailFromId;
        this._MailSubject = _MailSubject;
        this._MailRecivedDate = _MailRecivedDate;
        this._MailSentDate = _MailSentDate;
        this._MailBodyText = _MailBodyText;
        this._MailContentType = _MailContentType;
        this._MailMessageId = _MailMessageId;
        this._arrayList_FilePath = _arrayList_FilePath;
        this._inputStreamArrayList = _inputStreamArrayList;
    }

    public String get_MailMessageId() {
        return _MailMessageId;
    }

    public void set_MailMessageId(String _MailMessageId) {
        this._MailMessageId = _MailMessageId;
    }

    public boolean is_ischk() {
        return _ischk;
    }

    public void set_ischk(boolean _ischk) {
        this._ischk = _ischk;
    }

    public String get_MailFromId() {
        return _MailFromId;
    }

    public void set_MailFromId(String _MailFromId) {
        this._MailFromId = _MailFromId;
    }

    public String get_MailSubject() {
        return _MailSubject;
    }

    public void set_MailSubject(String _MailSubject) {
        this._MailSubject = _MailSubject;
    }

    public String get_MailRecivedDate() {
        return _MailRecivedDate;
    }

    public void set_MailRecivedDate(String _MailRecivedDate) {
        this._MailRecivedDate = _MailRecivedDate;
    }

    public String get_MailSentDate() {
        return _MailSentDate;
    }

    public void set_MailSentDate(String _MailSentDate) {
        this._MailSentDate = _MailSentDate;
    }

    public String get_MailBodyText() {
        return _MailBodyText;
    }

    public void set_MailBodyText(String _MailBodyText) {
        this._MailBodyText = _MailBodyText;
    }

    public String get_MailContentType() {
        return _MailContentType;
    }

    public void set_MailContentType(String _MailContentType) {
        this._MailContentType = _MailContentType;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes paths
     * changes this object.
     */
    public ArrayList<String> get_arrayList_FilePath() {
        return _arrayList_FilePath;
    }

    public void set_arrayList_FilePath(ArrayList<String> _arrayList_FilePath) {
        this._arrayList_FilePath = _arrayList_FilePath;
    }

    /**
     * Returns the stored stream list itself; nothing in this class opens, reads or closes the
     * streams.
     */
    public ArrayList<InputStream> get_inputStreamArrayList() {
        return _inputStreamArrayList;
    }

    public void set_inputStreamArrayList(ArrayList<InputStream> _inputStreamArrayList) {
        this._inputStreamArrayList = _inputStreamArrayList;
    }

    /**
     * Returns "" for an object built by the second constructor unless set_Attachments has been
     * called.
     */
    public String get_Attachments() {
        return _Attachments;
    }

    public void set_Attachments(String _Attachments) {
        this._Attachments = _Attachments;
    }
}
