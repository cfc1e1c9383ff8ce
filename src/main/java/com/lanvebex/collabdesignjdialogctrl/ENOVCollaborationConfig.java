package com.lanvebex.collabdesignjdialogctrl;

import com.lanvebex.catjdialog.CATButton;
import com.lanvebex.catjdialog.CATCheckBox;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDialogFrame;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATFrame;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATTextField;
import com.lanvebex.catjsystem.CATSetting;
import com.lanvebex.catjsystem.CATTrace;
import com.lanvebex.catjsystem.catjsyenv.CATEnvironment;

/**
 * Controller for the collaboration configuration frame. The public fields are bound to the frame's
 * widgets, and every setting lives under the "CollaborationConfig" repository.
 */
public class ENOVCollaborationConfig {

	private static CATTrace _trace    = CATTrace.getTrace("ENOVCollaborationConfig");
    
    private CATSetting _settings     = null;
    public  CATFrame   _CollaborationConfig;
    public  CATDialogFrame _DialogFrame;
    public  CATButton  _save         = null;
    public  CATLabel   _Host         = null;
    public  CATTextField _HostTextField;
    public  CATLabel   _Port         = null;
    public  CATTextField _PortTextField;
    public  CATButton  _testServer = null;
    public  CATCheckBox _Enoviachkbox;

    /**
     * Call when frame data sources are initialized
     * @param iDialog interface to the dialog driven object
     * @param iNotification notification that fired the method call
     * @param iUserData data assigned to the notification
     */
    public void onCreate(CATDialog iDialog, CATNotification iNotification, Object iUserData) {
      try {

        // Environment session
         String sessionName= iDialog.getSession().getEnv().getName();
         // Settings are opened on an environment built from the session's name with
         // CATUserSettingPath set to "Administrator". Every read in this class and the save in
         // onSave go through this one CATSetting.
         CATEnvironment env = new CATEnvironment(sessionName);
         env.setValue("CATUserSettingPath", "Administrator");
        _settings = new CATSetting(env, true);
        _DialogFrame.setTitle(_DialogFrame.getNLS("Title","Enovia Config"));
        // A missing "isEnovia" key reads as false, so on first use the host and port widgets start
        // hidden.
        _Enoviachkbox.setState (_settings.getBoolean("CollaborationConfig","isEnovia", false));
        // Host and port are loaded whatever the box state, so onSave writes back the stored values
        // while they are hidden. "EnoviaServer" and "1570" apply only when the keys are absent.
        _HostTextField.setText(_settings.getString("CollaborationConfig","Host", "EnoviaServer"));
        _PortTextField.setText(_settings.getString("CollaborationConfig","Port", "1570"));
        if (_Enoviachkbox.getState()){
          _HostTextField.setVisibility(true);
          _PortTextField.setVisibility(true);
          _testServer.setVisibility(true);
          _Port.setVisibility(true);
        }
        else {
          _testServer.setVisibility(false);
          _Port.setVisibility(false);
          _Host.setVisibility(false);
          _HostTextField.setVisibility(false);
          _PortTextField.setVisibility(false);
        }
      } catch (Exception e) {
        // Any failure here is only traced. The frame stays open with whatever widget state was set
        // before the exception.
        _trace.printStackTrace(e);
      }
    }

    /**
     * Call when the Enovia check box changes state
     * @param iDialog interface to the dialog driven object
     * @param iNotification notification that fired the method call
     * @param iUserData data assigned to the notification
     */
    public void onCheck(CATDialog iDialog, CATNotification iNotification, Object iUserData) {

      // This repeats onCreate. Each re-check reloads the stored host and port, so text typed since
      // the last save is replaced.
      if (_Enoviachkbox.getState()){
        _testServer.setVisibility(true);
        _HostTextField.setVisibility(true);
        _Host.setVisibility(true);
        _PortTextField.setVisibility(true);
        _Port.setVisibility(true);
        try {
          _HostTextField.setText(_settings.getString("CollaborationConfig","Host", "EnoviaServer"));
          _PortTextField.setText(_settings.getString("CollaborationConfig","Port", "1570"));
        } catch (Exception e) {
          _trace.printStackTrace(e);
        }
      }
      else {
        // Unchecking only hides the widgets. Their text is kept and is still written by onSave.
        _testServer.setVisibility(false);
        _Port.setVisibility(false);
        _Host.setVisibility(false);
        _HostTextField.setVisibility(false);
        _PortTextField.setVisibility(false);
      }

    }
    /**
     * Opens the server installation test dialog
     * @param iDialog interface to the dialog driven object
     * @param iNotification notification that fired the method call
     * @param iUserData data assigned to the notification
     */
    public void onTestServer(CATDialog iDialog, CATNotification iNotification, Object iUserData) {
      // Stacks the connection test dialog by its document name, with an empty string as user data.
      CATDocumentManager.getDocumentManager(iDialog).stack("TestServerInstall", "");
     }

    /**
     * All three keys are written whatever the check box state, so hidden host and port text is
     * saved too. One saveRepo call then covers the repository.
     */
    public void onSave(CATDialog iDialog, CATNotification iNotification, Object iUserData) {
     try {
      _settings.setBoolean("CollaborationConfig", "isEnovia",  _Enoviachkbox.getState(),0);
      _settings.setString ("CollaborationConfig", "Host", _HostTextField.getText(),0);
      _settings.setString ("CollaborationConfig", "Port", _PortTextField.getText(),0);
      _settings.saveRepo("CollaborationConfig");
     } catch (Exception e) {
       // A failed save is only traced, and nothing is shown to the user.
       _trace.printStackTrace(e);
     }

    }


}
