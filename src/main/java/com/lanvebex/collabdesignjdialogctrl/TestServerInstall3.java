package com.lanvebex.collabdesignjdialogctrl;

import com.lanvebex.catjdialog.CATButton;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATTextField;
import com.lanvebex.catjdialog.CATUserDialog;
import com.lanvebex.catjsystem.CATMessageCatalog;
import com.lanvebex.catjsystem.catjsyreplica.AttributeDef;
import com.lanvebex.catjsystem.catjsyreplica.AttributeDefList;
import com.lanvebex.catjsystem.catjsyreplica.AttributeType;
import com.lanvebex.catjsystem.catjsyreplica.ClassDef;
import com.lanvebex.catjsystem.catjsyreplica.Instance;
import com.lanvebex.catjsystem.catjsyreplica.Replica;
import com.lanvebex.catjwsinfra.CATServiceException;
import com.lanvebex.catjwsinfra.CATServiceManager;
import com.lanvebex.catjwsinfra.SessionToken;
import com.lanvebex.pprgenericws.IPPRGenericServices2;
import com.lanvebex.pprgenericws.Identifier;
import com.lanvebex.pprgenericws.IdentifierArrayHolder;
import com.lanvebex.pprgenericws.Status;

/**
 * Workspace creation test dialog opened from TestServerInstall2.
 * 
 */
public class TestServerInstall3 extends CATUserDialog {
	
	/**
	 * Set to the first id the server returns in onCreateWS. onDestroy builds the delete target
	 * from it, and onNext publishes it. It stays null until a workspace is created.
	 */
	private Identifier WorkspaceID = null;
	private IPPRGenericServices2 iws = null;
	private SessionToken session = null;
	public CATTextField _txtDesc;
	public CATTextField _txtShDesc;
	public CATTextField _txtWSName; 
	public CATTextField _txtCreator; 
	public CATLabel _result;
	public CATButton _ButtonCreateWS;
    public CATButton _next;
	public CATLabel _title;
	/**
	 * Set in onCreate, so onCreateWS depends on onCreate having run first.
	 */
	private CATMessageCatalog msgCatalog = null;
	
	
	/**
     * Constructor.
     * 
     * @param iParent
     *            to set the parent dialog.
     * @param iName
     *            to set the user dialog name.
     */
    public TestServerInstall3(CATDialog iParent, String iName) {
        super(iParent, iName,"TestServerInstall3");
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
    	 msgCatalog = iDialog.getSession().getMessageCatalog();

    	// These are default test values that the user may edit before creating the workspace.
    	_txtDesc.setText("Workspace Test Description");
        _txtShDesc.setText("Workspace Test Short Description");
        _txtWSName.setText("Workspace Test");
        _txtCreator.setText(iDialog.getSession().getUserID()+"");
      
        // Reads the token that TestServerInstall2.onNext stored under "sessionToken".
        session = (SessionToken)iDialog.getSession().getProperty("sessionToken");
    }
                
         
    /** Default constructor. */
    public TestServerInstall3() 
    {   
    	super();
    	}
 
    /**
     * Call when the dialog is destroyed; deletes the test workspace and logs out.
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
	  try {
    	iws        = (IPPRGenericServices2   )CATServiceManager.getInstance().findService("urn:com:lanvebex:ENOVCollaborationWS:CollabDesignGenericImpl:CollaborationGenericServicesImpl");
		if (this.WorkspaceID != null) {
			Identifier[] identifierArray = new Identifier[1];
			Identifier identifier = new Identifier();
						// The id to delete is "WS_" followed by the returned identifier. Both the
						// decode and the re-encode use the platform default charset, so returned
						// bytes "42" become "WS_42".
						identifier.setIdentifier(("WS_" + new String(this.WorkspaceID.getIdentifier())).getBytes());
			identifierArray[0] = identifier;
			// The delete uses the session token, so it must run before the logout below.
			iws.deleteObjects(session, identifierArray);
		}

		if (iws!=null)
	    	iws.sessionLogout(session);
	    } catch (CATServiceException e) {

		      // A failed delete jumps here; the session is still logged out.
		      e.printStackTrace();
		      try {
		        if (iws!=null)
		          iws.sessionLogout(session);
		      } catch (CATServiceException e2) {
		        e2.printStackTrace();
		      }
	    }
	  
	  
    }

    /**
     * Passes the session token and workspace id on and opens the next test dialog.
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
    	// Republishes the token and the workspace id for TestServerInstall4 under "sessionToken"
    	// and "workspaceId".
    	iDialog.getSession().setProperty("sessionToken",session );
    	if(WorkspaceID != null)
    		iDialog.getSession().setProperty("workspaceId",WorkspaceID );
    	CATDocumentManager.getDocumentManager(iDialog).stack("TestServerInstall4", "");
	}
  
    /**
     * Creates a test workspace on the server.
     * 
     * @param iDialog
     *            interface to the dialog driven object.
     * @param iNotification
     *            notification that fired the method call.
     * @param iUserData
     *            data assigned to the notification.
     */
    public void onCreateWS(CATDialog iDialog, CATNotification iNotification, Object iUserData) {
			_result.setVisibility(true);
    	// If any field widget is unbound, Result_error2 is shown and nothing is sent to the
    	// server.
    	if(_txtDesc==null || _txtShDesc==null || _txtWSName==null){
    		_result.setTitle(msgCatalog.get("TestServerInstall3","Result_error2"));
    	}else{
			  // The replica holds one "Workspace" class with four string attributes. Name and
			  // descriptions come from the fields at click time, but the creator comes from the
			  // session user id, not from _txtCreator.
			  Replica replica = new Replica("Workspace");
			  ClassDef classDef = replica.createClassDef("Workspace");

		      AttributeDef attributeDefName     = new AttributeDef("V_Name", AttributeType.String);
		      AttributeDef attributeDefShDesc   = new AttributeDef("V_ShortDesc", AttributeType.String);
		      AttributeDef attributeDefDesc     = new AttributeDef("V_Desc", AttributeType.String);
		      AttributeDef attributeDefCreator  = new AttributeDef("V_Creator", AttributeType.String);
		      
		      
		      // The four definitions are added to the class's own list before createInstance. The
		      // same objects then act as keys in setValue.
		      AttributeDefList attributeDefList = classDef.getAttributes();
		      attributeDefList.add(attributeDefName);
		      attributeDefList.add(attributeDefShDesc);
		      attributeDefList.add(attributeDefDesc);
		      attributeDefList.add(attributeDefCreator);
		      
					// create an instance
		      Instance instance = classDef.createInstance();
		      // put it in
		      instance.setValue(attributeDefName, _txtWSName.getText());
		      instance.setValue(attributeDefShDesc, _txtShDesc.getText());
		      instance.setValue(attributeDefDesc, _txtDesc.getText());
		      instance.setValue(attributeDefCreator, iDialog.getSession().getUserID()+"");	

		      IdentifierArrayHolder identifierArrayHolder = new IdentifierArrayHolder();
		      try {
			    	iws        = (IPPRGenericServices2    )CATServiceManager.getInstance().findService("urn:com:lanvebex:ENOVCollaborationWS:CollabDesignGenericImpl:CollaborationGenericServicesImpl");
			    	Status status = iws.createObjects(session, replica, identifierArrayHolder);
			    	// Only the first returned id is kept. An empty result array throws here and is
			    	// reported by the catch below.
			    	WorkspaceID = identifierArrayHolder.getValue()[0];
					// A null status, or one without "failed" in any letter case, counts as
					// success. For example, "Create FAILED" is reported as an error.
					String resultString = (status == null ? null : status.getStatus());
		          if (resultString != null && (resultString.toLowerCase().indexOf("failed") != -1)) {
		              // Error
		              System.out.println("createTemporaryCtxtWS error =" + resultString);
		              _result.setTitle(msgCatalog.get("TestServerInstall3","Result_error1")+resultString);
		              
		              // On a reported failure the session is logged out and the create button
		              // stays visible.
		              if (iws!=null)
		            	  iws.sessionLogout(session);
		          } else {
		        		// OK
		        	_result.setTitle(msgCatalog.get("TestServerInstall3","Result_OK"));
		            // Success swaps the create button for Next, so one dialog creates at most one
		            // workspace.
		            _next.setVisibility(true);
		            _ButtonCreateWS.setVisibility(false);

		          }
		      } catch (Exception e) {
		    		// Any exception, including a failed lookup or cast, shows Result_error1
		    		// followed by the exception's message.
		    		_result.setTitle(msgCatalog.get("TestServerInstall3","Result_error1")+e.getMessage());
		              
		            System.out.println(e.getMessage());
		            try {
		              if (iws!=null)
		                iws.sessionLogout(session);
		            }
		            catch (Exception e2) {
		              System.out.println(e2.getMessage());
		            }
		          }

    		
	}
	}

}
