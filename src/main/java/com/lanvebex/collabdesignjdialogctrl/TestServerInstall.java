package com.lanvebex.collabdesignjdialogctrl;

import com.lanvebex.catjdialog.CATButton;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATLongText;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATUserDialog;
import com.lanvebex.catjsystem.CATMessageCatalog;
import com.lanvebex.catjwsinfra.CATServiceManager;
import com.lanvebex.catjwsinfra.CategorizedService;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Connection test dialog opened from ENOVCollaborationConfig.
 * 
 */
public class TestServerInstall extends CATUserDialog {

    public CATLongText _result;
    public CATButton   _next;
    public CATButton   _testWSButton;
    public CATLabel    _title;

    /**
     * Constructor.
     * 
     * @param iParent
     *            to set the parent dialog.
     * @param iName
     *            to set the user dialog name.
     */
    public TestServerInstall(CATDialog iParent, String iName) {
        super(iParent, iName,"TestWSConnection");
    }

    /** Default constructor. */
    public TestServerInstall() {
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
	}

    /**
     * Checks that the collaboration web services are deployed.
     * 
     * @param iDialog
     *            interface to the dialog driven object.
     * @param iNotification
     *            notification that fired the method call.
     * @param iUserData
     *            data assigned to the notification.
     */
    public void onTestConnection(CATDialog iDialog, CATNotification iNotification, Object iUserData) {
    	
    	_result.setVisibility(true);
    	CATMessageCatalog msgCatalog = iDialog.getSession().getMessageCatalog();
		// Each flag becomes 1 when its service id is found among the registered services. Success
		// needs all three.
		int createWS_OK = 0;
		int connexion_OK = 0;
		int ctxt_OK = 0;

		  // An empty criteria table is passed, and the returned list is then scanned by id.
		  Vector services = CATServiceManager.getInstance().findServices(new Hashtable());
		  // A null list leaves all three flags at 0, so the check below runs as well and replaces
		  // this title.
		  if (services != null) {
			  int size = services.size();
	 
			  for (int i = 0; i < size; i++) {
			   CategorizedService current = (CategorizedService)services.elementAt(i);
			   if (current != null) {
				   // Ids are compared exactly. A repeated id only sets the same flag again, and
				   // list order does not matter.
				   if ( "urn:com:lanvebex:ENOVCollaborationWS:CollabDesignGenericImpl:CollaborationGenericServicesImpl".equals(current.getId())){
				    createWS_OK=1;
				   }
				   if("urn:com:lanvebex:ENOVCollaborationWS:CollabRealTimeImpl:CollabRealTimeServicesImpl".equals(current.getId())){
					   ctxt_OK=1; 
				   }
				   if("urn:com:lanvebex:ENOVCollaborationWS:CollabDesignManagePOMembersImpl_ws:CollabDesignManagePOMembersWsImpl".equals(current.getId())){
					   connexion_OK=1; 
				   }
			    }
			  }
			 } else {
					_result.setTitle(msgCatalog.get("TestServerInstall","Result_error1"));
				}
				// Each failing check sets the title again, so the last one wins. With no service
				// found, the title ends as Result_error3, not Result_error1.
				if (createWS_OK==0 || connexion_OK==0 || ctxt_OK == 0){
					if (createWS_OK==0)
						_result.setTitle(msgCatalog.get("TestServerInstall","Result_error1"));
					if (connexion_OK==0)
						_result.setTitle(msgCatalog.get("TestServerInstall","Result_error2"));
					if (ctxt_OK==0)
						_result.setTitle(msgCatalog.get("TestServerInstall","Result_error3"));
				}else{
					// Only full success hides the test button and shows Next, which is the only
					// way on to the login test.
					_result.setTitle(msgCatalog.get("TestServerInstall","Result_OK"));
					_testWSButton.setVisibility(false);
					_next.setVisibility(true);
				}
    }
    /**
     * Opens the login test dialog.
     * 
     * @param iDialog
     *            interface to the dialog driven object.
     * @param iNotification
     *            notification that fired the method call.
     * @param iUserData
     *            data assigned to the notification.
     */
    public void onNext(CATDialog iDialog, CATNotification iNotification, Object iUserData) {
    	// Stacks the login test dialog with null as user data.
    	CATDocumentManager.getDocumentManager(iDialog).stack("TestServerInstall2",null);
	}

}
