/*
 * Dialog controller that builds a one-object replica from four text fields and sends it to a
 * generic collaboration web service. When the dialog finishes or is destroyed, it deletes a
 * workspace object and logs out. onCreate must run first, because it stores the message catalog,
 * session token and workspace identifier that the other handlers read. onCreateBf shows the result
 * area, sends the replica and reports success or failure there. onFinish and onDestroy run the
 * same delete-then-logout sequence, and each looks up the service again before using it.
 */
package com.lanvebex.collabdesignjdialogctrl;

import com.lanvebex.catjdialog.CATButton;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATLongText;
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

import java.util.Hashtable;

/**
 * Test of the briefcase creation on the server
 *
 */
public class TestServerInstall4 extends CATUserDialog {

	/**
	 * Service handle that each handler reassigns from the service manager, so it holds whatever
	 * lookup last succeeded.
	 */
	private IPPRGenericServices2 iws = null;
	/**
	 * Read in onCreate from the sessionToken property of the dialog session; passed to every
	 * service call and logout.
	 */
	private SessionToken session = null;
	private Hashtable workspaceId = new Hashtable();
	/**
	 * Replaced in onCreate by the workspaceId session property; its bytes become the V_Workspace
	 * value and, with a WS_ prefix, the identifier deleted on exit.
	 */
	private Identifier WID = new Identifier();
	/**
	 * Set in onCreate; onCreateBf reads its result texts from it under the TestServerInstall4 key,
	 * so onCreateBf must not run before onCreate.
	 */
	private CATMessageCatalog msgCatalog = null;
	
	// generated member list
    public CATLabel _title; //MOD_GENERATED
    public CATButton _finish; //MOD_GENERATED
    public CATButton _create; //MOD_GENERATED
    public CATLongText _result; //MOD_GENERATED
    public CATTextField _BfContent; //MOD_GENERATED
    public CATTextField _txtDesc; //MOD_GENERATED
    public CATTextField _txtShDesc; //MOD_GENERATED
    public CATTextField _txtBfName; //MOD_GENERATED

	/**
	 * Constructeur du panel
	 *
	 * @param iParent
	 *            La fenetre mere
	 * @param iName
	 *            Le nom du panel
	 */
	public TestServerInstall4(CATDialog iParent, String iName) {
		super(iParent, iName, "TestServerInstall4"); //MOD_GENERATED
	}

	/**
	 * Constructeur du panel
	 */
	public TestServerInstall4() { 
        super(); //MOD_GENERATED
	}

	public void onCreate(CATDialog iDlg, CATNotification iNotify, java.lang.Object iUsr){
		
		msgCatalog = iDlg.getSession().getMessageCatalog();
		
		// init fields
		_txtBfName.setText("Briefcase Test");
		_txtShDesc.setText("Briefcase Test Short Description");
		_txtDesc.setText("Briefcase Test Description");
		_BfContent.setText("Briefcase Test content text");
		
		// Both casts throw ClassCastException if the session properties hold other types.
		session = (SessionToken)iDlg.getSession().getProperty("sessionToken");
		WID = (Identifier)iDlg.getSession().getProperty("workspaceId");
	}
	
	public void onCreateBf(CATDialog iDlg, CATNotification iNotify, java.lang.Object iUsr){
	
		_result.setVisibility(true);
		// All four fields must be bound; otherwise nothing is sent and Result_error2 is shown.
		if(_txtBfName!=null && _txtShDesc!=null && _txtDesc!=null && _BfContent!=null){
			
			// create replica
			Replica rep = new Replica("Briefcase");
			// The replica holds one class definition, which gets six attribute definitions below
			// and one instance.
			ClassDef cls = rep.createClassDef("Briefcase");
			
			AttributeDef vname = new AttributeDef("V_Name",AttributeType.String);
			AttributeDef vshdesc = new AttributeDef("V_ShortDesc",AttributeType.String);
			AttributeDef vdesc = new AttributeDef("V_Desc",AttributeType.String);
			AttributeDef vdoclink = new AttributeDef("V_DocLink",AttributeType.String);
			AttributeDef vwks = new AttributeDef("V_Workspace",AttributeType.String);
			AttributeDef vbin = new AttributeDef("V_Byte",AttributeType.Binary);

			AttributeDefList attributeDefList = cls.getAttributes(); 
			attributeDefList.add(vname);
			attributeDefList.add(vshdesc);
			attributeDefList.add(vdesc);
			attributeDefList.add(vdoclink);
			attributeDefList.add(vwks);			
			attributeDefList.add(vbin);				
			
			// V_DocLink is declared on the class but gets no value on this instance.
			Instance inst = cls.createInstance();
			inst.setValue(vname,_txtBfName.getText());
			inst.setValue(vshdesc,_txtShDesc.getText());
			inst.setValue(vdesc,_txtDesc.getText());
			// Identifier bytes are decoded with the platform default charset; this line runs
			// outside the try, so WID must be non-null by now.
			inst.setValue(vwks,new String(WID.getIdentifier()));
			// getBytes() with no argument encodes with the platform default charset, so the stored
			// binary depends on that setting.
			inst.setValue(vbin,_BfContent.getText().getBytes());	
			
			IdentifierArrayHolder Objids = new IdentifierArrayHolder();
			try{			
				// call createObjects
				iws = (IPPRGenericServices2)CATServiceManager.getInstance().findService("urn:com:lanvebex:ENOVCollaborationWS:CollabDesignGenericImpl:CollaborationGenericServicesImpl");         
				Status status = iws.createObjects(session,rep,Objids);
				String StatusReturn = (status==null?null:status.getStatus());
			
				// A null status counts as success, as does any status text without failed in any
				// case: OK passes, while Creation FAILED lowercases to creation failed and takes
				// the error branch.
				if (StatusReturn==null || (StatusReturn.toLowerCase().indexOf("failed")==-1)){
					_result.setTitle(msgCatalog.get("TestServerInstall4","Result_OK"));
					_create.setVisibility(false);
				
				}
				else{
					_result.setTitle(msgCatalog.get("TestServerInstall4","Result_error1")+StatusReturn);
					System.out.println("createTemporaryCtxtWS error ="+StatusReturn);
					
					// On a reported failure the session is logged out here, before onFinish or
					// onDestroy log it out again.
					if (iws!=null)iws.sessionLogout(session);
				}
			}
			catch(Exception exp){
				// Any exception, including a failed lookup, shows its message and then tries a
				// logout; iws keeps its earlier value when the lookup itself throws, so the null
				// check covers only a lookup that never succeeded.
				_result.setTitle(msgCatalog.get("TestServerInstall4","Result_error1")+exp.getMessage());
				System.out.println(exp);
			
				try {
					if (iws!=null)iws.sessionLogout(session);
				} catch (CATServiceException e2) {
					e2.printStackTrace();
				}
			}	
		}
		else{
			_result.setTitle(msgCatalog.get("TestServerInstall4","Result_error2"));
		}

	}

	/**
	 * Deletes the object whose identifier is WS_ followed by the workspace id, so id abc gives
	 * WS_abc, then logs out.
	 */
	public void onDestroy(CATDialog iDlg, CATNotification iNotify, java.lang.Object iUsr) {
		
		// delete WS
		try {
			iws = (IPPRGenericServices2)CATServiceManager.getInstance().findService("urn:com:lanvebex:ENOVCollaborationWS:CollabDesignGenericImpl:CollaborationGenericServicesImpl");
			if (WID!=null){
				Identifier oidWS = new Identifier(); oidWS.setIdentifier(("WS_"+new String(WID.getIdentifier())).getBytes());
				Identifier listoid[] = {oidWS};
				iws.deleteObjects(session,listoid);
			}
			
			iws.sessionLogout(session);
			
		} catch (CATServiceException e) {
			e.printStackTrace();
			// A failed delete skips the logout above, so the session is logged out here.
			try {
				if (iws!=null)iws.sessionLogout(session);
			} catch (CATServiceException e2) {
				e2.printStackTrace();
			}
		}
	}
	
	/**
	 * Same delete-then-logout sequence as onDestroy, run on the finish action; if both handlers
	 * run, the delete and logout are sent twice.
	 */
	public void onFinish(CATDialog iDlg, CATNotification iNotify, java.lang.Object iUsr){
		
		try {
			iws = (IPPRGenericServices2)CATServiceManager.getInstance().findService("urn:com:lanvebex:ENOVCollaborationWS:CollabDesignGenericImpl:CollaborationGenericServicesImpl");
			
			// delete WS and logout
			if (WID!=null){
				Identifier oidWS = new Identifier(); oidWS.setIdentifier(("WS_"+new String(WID.getIdentifier())).getBytes());
				Identifier listoid[] = {oidWS};
				iws.deleteObjects(session,listoid);
				
			}

			// Unlike onDestroy, this logout is guarded against a null handle.
			if (iws!=null)  iws.sessionLogout(session);
			
		} catch (CATServiceException e) {
			e.printStackTrace();
			// A failed delete skips the logout above, so the session is logged out here.
			try {
				if (iws!=null)iws.sessionLogout(session);
			} catch (CATServiceException e2) {
				e2.printStackTrace();
			}
		}
		

	}


}
