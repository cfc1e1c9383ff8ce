package com.lanvebex.collabdesignjdialogctrl;

import com.lanvebex.catjdialog.CATButton;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATTextField;
import com.lanvebex.catjdialog.CATUserDialog;
import com.lanvebex.catjsystem.CATMessageCatalog;
import com.lanvebex.catjsystem.catjsyreplica.Replica;
import com.lanvebex.catjwsinfra.CATServiceException;
import com.lanvebex.catjwsinfra.CATServiceManager;
import com.lanvebex.catjwsinfra.SessionToken;
import com.lanvebex.catjwsinfra.SessionTokenHolder;
import com.lanvebex.catjwsinfra.catjwsitype.ReplicaHolder;
import com.lanvebex.pprgenericws.IPPRGenericServices2;
import com.lanvebex.pprgenericws.UserNamePassword;

/**
 * Login test dialog opened from TestServerInstall.
 * 
 */
public class TestServerInstall2 extends CATUserDialog {
	private IPPRGenericServices2 iws = null;
	/**
	 * Token from the latest successful login. onNext publishes it, and onDestroy passes it to
	 * sessionLogout.
	 */
	private SessionToken session = null;
	public CATTextField _login;
	public CATTextField _pwd;
	public CATLabel _loginTxt; 
	public CATLabel _txtpwd; 
	public CATLabel _result;
	public CATButton _next;
	public CATButton Connect; 
	public CATLabel _title;
		
		
	/**
     * Constructor.
     * 
     * @param iParent
     *            to set the parent dialog.
     * @param iName
     *            to set the user dialog name.
     */
    public TestServerInstall2(CATDialog iParent, String iName) {
        super(iParent, iName,"TestServerInstall2");
    }

    /** Default constructor. */
    public TestServerInstall2() {
        super();
    }

    /**
     * Call when dialog data sources are initialized.
     * 
     * @param iDialog
     *            interface to the dialog driven object.
     * @param iNotification
     *            notification that fired the method call.
     * @param iUserData
     *            data assigned to the notification.
     */
    public void onCreate(CATDialog iDialog, CATNotification iNotification, Object iUserData) {
        // Appending "" turns the user id into text. A null id shows as "null" instead of failing.
        _login.setText(iDialog.getSession().getUserID()+"");
    }
         
    /**
     * Call when the dialog is destroyed; logs out if a service is held.
     * 
     * @param iDialog
     *            interface to the dialog driven object.
     * @param iNotification
     *            notification that fired the method call.
     * @param iUserData
     *            data assigned to the notification.
     */
    public void onDestroy (CATDialog iDialog, CATNotification iNotification, Object iUserData) 
    {
	  System.out.println("ds onDestroy");
	  // Logout errors are printed and swallowed so that closing the dialog is not interrupted.
	  try {
	    if (iws!=null)
	    	iws.sessionLogout(this.session);
	    } catch (CATServiceException e) {

		      e.printStackTrace();
	    }
	  
	  
    }

    /**
     * Passes the session token on and opens the workspace test dialog.
     * 
     * @param iDialog
     *            interface to the dialog driven object.
     * @param iNotification
     *            notification that fired the method call.
     * @param iUserData
     *            data assigned to the notification.
     */
    public void onNext(CATDialog iDialog, CATNotification iNotification, Object iUserData) 
    {
    	// Published under the key "sessionToken", which TestServerInstall3.onCreate reads back.
    	iDialog.getSession().setProperty("sessionToken",session );
    	CATDocumentManager.getDocumentManager(iDialog).stack("TestServerInstall3", "");

	}
    /**
     * Logs in with the entered user name and password.
     * 
     * @param iDialog
     *            interface to the dialog driven object.
     * @param iNotification
     *            notification that fired the method call.
     * @param iUserData
     *            data assigned to the notification.
     */
    public void onConnect(CATDialog iDialog, CATNotification iNotification, Object iUserData) {
    	
    	String   login       = _login.getText(); 
    	String   pwd         = _pwd.getText(); 
    	// Login and password are sent exactly as typed. Empty fields are not checked here.
    	UserNamePassword  userNamePassword = new UserNamePassword(login, pwd);
    	
		CATMessageCatalog msgCatalog = iDialog.getSession().getMessageCatalog();
    	_result.setVisibility(true);
    	
    	    	 
	 	Replica replica = new Replica ("Login");
		ReplicaHolder replicaHolder = new ReplicaHolder();
		
    	// Try to initialize Enovia server proxy objects
	   	try {
    		// The service is looked up by the same urn that TestServerInstall checks for.
    		iws        = (IPPRGenericServices2   )CATServiceManager.getInstance().findService("urn:com:lanvebex:ENOVCollaborationWS:CollabDesignGenericImpl:CollaborationGenericServicesImpl");
    		// getUserInformation runs before sessionLogin. A CATServiceException from either call
    		// lands in the catch below with no token stored.
    		iws.getUserInformation(userNamePassword, replicaHolder);
    		SessionTokenHolder sessionTokenHolder = new SessionTokenHolder();
    		iws.sessionLogin(userNamePassword, replica, sessionTokenHolder);
    		// Each successful attempt replaces the token stored by the previous one.
    		session = sessionTokenHolder.getValue();   	
    		
	    	// A login that returns no token counts as a failure even though no exception was
	    	// thrown.
	    	if(session!= null){
	    		_result.setTitle(msgCatalog.get("TestServerInstall2","Result_OK"));
	    		_next.setVisibility(true);

	    	}else
	    		_result.setTitle(msgCatalog.get("TestServerInstall2","Result_error1"));

    	  }
    	catch (CATServiceException e) {
    		// The title shows the Result_error1 and Result_error2 texts followed by the
    		// exception's toString.
    		_result.setTitle(msgCatalog.get("TestServerInstall2","Result_error1")+" "+msgCatalog.get("TestServerInstall2","Result_error2")+e.toString());
    		System.out.println (e.getMessage());
    		
    	  }

	}

    }
