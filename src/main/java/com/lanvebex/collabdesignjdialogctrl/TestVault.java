/*
 * Dialog controller that checks whether a vault client can open and close sessions, and shows the
 * outcome as a label title and image. onTestVaultConnection first looks for VaultClient.properties
 * under docs/java of the install path. Only when that file is found does it build a session token
 * from the user ID and run TestVaultConnection. That method walks a fixed sequence: default alias,
 * vault session, user session, user prepare and commit, end of user session, vault prepare and
 * commit, and end of vault session. Every step traces its result; the first failure returns KO,
 * and reaching the end returns ok.
 */
package com.lanvebex.collabdesignjdialogctrl;

import com.lanvebex.catjdialog.CATButton;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATDialogFrame;
import com.lanvebex.catjdialog.CATLabel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATUserDialog;
import com.lanvebex.catjdialog.CATWebPartFrame;
import com.lanvebex.catjsystem.CATMessageCatalog;
import com.lanvebex.catjsystem.CATTrace;
import com.lanvebex.catjsystem.CATUtilities;
import com.lanvebex.catjsystem.catjsyenv.CATEnvironment;
import com.lanvebex.catjwsinfra.CATServiceException;
import com.lanvebex.catjwsinfra.SessionToken;
import com.lanvebex.enovaultclientjava.vdk0vaultclient.ENOVIVaultError;
import com.lanvebex.enovaultclientjava.vdk0vaultclient.ENOVIVaultSession;
import com.lanvebex.enovaultclientjava.vdk0vaultclient.ENOVIVaultSessionFactory;
import com.lanvebex.enovaultclientjava.vdk0vaultclient.ENOVIVaultUserSession;
import com.lanvebex.pprgenericws.Status;
import com.lanvebex.pprgenericws.UserNamePassword;

import java.io.File;

public class TestVault extends CATUserDialog{
	
	public TestVault(CATDialog iParent, String iName) {
	super(iParent,iName,"TestVault"); //MOD_GENERATED
	}
	
	/**
	 * Constructeur
	 */
	public TestVault() {
	super(); //MOD_GENERATED
	}
	
	// generated member list
    public CATDialogFrame _title;
    /**
     * Shared trace named TestVault; both methods write progress and errors to it.
     */
    private static CATTrace _trace = CATTrace.getTrace("TestVault");
    /**
     * Label that carries the result text and image; it is made visible at the end of every check.
     */
    public CATLabel _vaultconnectionImg;
    public CATButton _onTestvaultConnect;
    public CATWebPartFrame _TestVault;
	
	/**
	 * Outcomes are as follows. No config file found gives Vaultko. A file found and a check
	 * returning ok gives Vaultok1, Vaultok2 and the file path with Complete.gif. Any other result
	 * gives Vaultoknotcertif and the path with IncompleteDB.gif. With no environment the label is
	 * only made visible, keeping its earlier content.
	 */
	public void onTestVaultConnection(CATDialog iDlg,CATNotification iNotify,java.lang.Object iUsr){
	
    	CATMessageCatalog msgCatalog = iDlg.getSession().getMessageCatalog();
    	// Filled only from the first match of the search, then appended to the label text in both
    	// outcomes of the connection check.
    	String l_SVaultCfgFullPath = "";
    	// With no environment, nothing is searched or tested.
    	CATEnvironment l_pEnv = iDlg.getSession().getEnv();
    	if ( l_pEnv != null) { 
    	    String l_pEnvVal = l_pEnv.getValue("CATInstallPath", null);
    		File[] tab = CATUtilities.searchFiles( l_pEnvVal, "docs/java", "VaultClient.properties" );
    		// An empty result means no vault configuration was found, which leads to the Vaultko
    		// branch without any connection attempt.
    		if (tab.length > 0) {
    			// Only the first match is used when several files are found.
    			l_SVaultCfgFullPath = tab [ 0 ].getAbsolutePath ();
    	
		// The user ID is passed as both name and password; only the name is used afterwards, to
		// create the session token.
		UserNamePassword infouser = new UserNamePassword(iDlg.getSession().getUserID(), iDlg.getSession().getUserID());
		SessionToken session = new SessionToken(infouser.getUserName());
			
		// Stays null if TestVaultConnection throws CATServiceException, and the check below treats
		// null as failure.
		Status SVaultCheck = null;
		
		try {
			// Runs the full vault session sequence; only CATServiceException is caught here, and
			// it leaves the status null.
			SVaultCheck = TestVaultConnection(session);
		} catch (CATServiceException e) {
			e.printStackTrace();
		}
		
		// ok is compared ignoring case, so ok and OK both pass; KO or a null status selects the
		// not-certified branch.
		if((SVaultCheck != null) && (SVaultCheck.getStatus().equalsIgnoreCase("ok"))){
			// The trace gets the two OK messages without the path, while the label also shows the
			// path of the file found.
			_trace.println(msgCatalog.get("TestVault","Vaultok1")+msgCatalog.get("TestVault","Vaultok2"));
			_vaultconnectionImg.setTitle(msgCatalog.get("TestVault","Vaultok1")+msgCatalog.get("TestVault","Vaultok2")+l_SVaultCfgFullPath);
			_vaultconnectionImg.setImage("Complete.gif");
		}
		else {
    		_trace.println(msgCatalog.get("TestVault","Vaultoknotcertif")+l_SVaultCfgFullPath);	
    		_vaultconnectionImg.setTitle(msgCatalog.get("TestVault","Vaultoknotcertif")+l_SVaultCfgFullPath);
    		_vaultconnectionImg.setImage("IncompleteDB.gif");
		}
    }
    else{
		// Reached when the search found no VaultClient.properties; no vault call is made on this
		// path.
		_trace.println(msgCatalog.get("TestVault","Vaultko"));
		_vaultconnectionImg.setTitle(msgCatalog.get("TestVault","Vaultko"));
		_vaultconnectionImg.setImage("IncompleteDB.gif");
    }
}
		// Runs on every path, including the one with no environment, so the label always appears.
		_vaultconnectionImg.setVisibility(true);
}

	/**
	 * Returns a Status made from ok once every step succeeds, or from KO at the first failing
	 * step; after a failure, later steps, including the end calls, do not run. Each step catches
	 * ENOVIVaultError and any other Exception separately, with the same trace output apart from
	 * the label naming the exception kind.
	 */
	public Status TestVaultConnection(SessionToken session) throws CATServiceException {
	    //--------------------------------------------------------------------------
	    String l_svDefaultVaultAliasName = "";	// Default alias name
	    try
		    {
		        // A null alias is only traced; the method goes on and later passes it as the vault
		        // name to getUserSession.
		        l_svDefaultVaultAliasName = ENOVIVaultSessionFactory.getDefaultAliasName();
		        if ( null == l_svDefaultVaultAliasName )
		        {
		            _trace.println ("  ERROR: <null == l_svDefaultVaultAliasName>");
		        }
		        else
		        {
		            _trace.println ("  INFO: DefaultVaultAliasName: <" + l_svDefaultVaultAliasName + ">");
		        }
		    }
		    catch ( ENOVIVaultError e )
		    {
		        _trace.println ("  ===========================================================");
		        _trace.println ("  ERROR: ENOVIVaultSessionFactory.getDefaultAliasName failed!");
		        _trace.println ("  ERROR: ENOVIVaultError exception: <" + e.getMessage() + ">");
		        _trace.println ("  -----------------------------------------------------------");
		        // Stack traces go to System.err rather than to the trace, so both outputs are
		        // needed to follow a failure.
		        e.printStackTrace ( System.err );
		        _trace.println ("  ===========================================================");
		        // No vault session exists yet at this point, so returning leaves nothing open.
		        return new Status("KO");
		    }
		    catch ( Exception e ) 
		    {
		        _trace.println ("  ===========================================================");
		        _trace.println ("  ERROR: ENOVIVaultSessionFactory.getDefaultAliasName failed!");
		        _trace.println ("  ERROR: Exception: <" + e.getMessage() + ">");
		        _trace.println ("  -----------------------------------------------------------");
		        e.printStackTrace ( System.err );
		        _trace.println ("  ===========================================================");
		        return new Status("KO");
		    }
	
	    //--------------------------------------------------------------------------
	    final String DEFAULT_VAULT_NAME = l_svDefaultVaultAliasName ;	// Default vault alias
	    final String VAULT_SESSION_ID   = session.getSessionId() ;					// Session id
	    // Login and password both reuse the session id, so the vault side receives the same string
	    // three times.
	    final String USER_LOGIN         = session.getSessionId() ;					// User login
	    final String USER_PASSWORD      = session.getSessionId() ;					// User password
	    final int    USER_VAULT_ROLE    = -1 ;							// User role left as default
	    final boolean WRITE_MODE        = true ;							// Write mode
	
	    // Get a Vault session
	    ENOVIVaultSession l_ENOVIVaultSession01 = null ;
	    try
	    {
	        // The five values go to the factory in the order session id, login, password, role,
	        // write mode.
	        l_ENOVIVaultSession01 = ENOVIVaultSessionFactory.getVaultSession ( VAULT_SESSION_ID,
	                USER_LOGIN,
	                USER_PASSWORD,
	                USER_VAULT_ROLE,
	                WRITE_MODE ) ;
	        // A null session is only traced; the next step then calls getUserSession on null,
	        // which throws NullPointerException and is caught as Exception, returning KO.
	        if ( null == l_ENOVIVaultSession01 )
	        {
	            _trace.println ("  ERROR: <null == l_ENOVIVaultSession01>");
	        }
	        else
	        {
	            _trace.println ("  ENOVIVaultSessionFactory.getVaultSession(Name) OK.");
	        }
	    }
	    catch ( ENOVIVaultError e )
	    {
	        _trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSessionFactory.getVaultSession(Name) failed!");
	        _trace.println ("  ERROR: ENOVIVaultError exception: <" + e.getMessage() + ">");
	        _trace.println ("  -----------------------------------------------------------");
	        e.printStackTrace ( System.err );
	        _trace.println ("  ===========================================================");
	        // No vault session was obtained, so there is nothing to end on this path.
	        return new Status("KO");
	    }
	    catch ( Exception e ) 
	    {
	        _trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSessionFactory.getVaultSession(Name) failed!");
	        _trace.println ("  ERROR: Exception: <" + e.getMessage() + ">");
	        _trace.println ("  -----------------------------------------------------------");
	        e.printStackTrace ( System.err );
	        _trace.println ("  ===========================================================");
	        return new Status("KO");
	    }
	
	    // Get a user session
	    ENOVIVaultUserSession l_ENOVIVaultUserSession01 = null ;
		try {
			// The alias selects the vault; the session id is passed again as bytes in the platform
			// default charset.
			l_ENOVIVaultUserSession01 = l_ENOVIVaultSession01.getUserSession ( DEFAULT_VAULT_NAME,session.getSessionId().getBytes() ) ;
			// As above, a null user session is only traced, and prepare below then throws
			// NullPointerException, which turns into KO.
			if ( null == l_ENOVIVaultUserSession01 ) {
				_trace.println ("  ERROR: <null == l_ENOVIVaultUserSession01>");
			} else {
				_trace.println ("  ENOVIVaultSession.getUserSession OK.");
			}
		} catch (ENOVIVaultError e) {
			_trace.println ("  ===========================================================");
			_trace.println ("  ERROR: ENOVIVaultSession.getUserSession failed!");
			_trace.println ("  ERROR: ENOVIVaultError exception: <" + e.getMessage() + ">");
			_trace.println ("  -----------------------------------------------------------");
			e.printStackTrace ( System.err );
			_trace.println ("  ===========================================================");
			// Returning here skips endVaultSession for the vault session obtained above.
			return new Status("KO");
		} catch (Exception e) {
			_trace.println ("  ===========================================================");
			_trace.println ("  ERROR: ENOVIVaultSession.getUserSession failed!");
			_trace.println ("  ERROR: Exception: <" + e.getMessage() + ">");
			_trace.println ("  -----------------------------------------------------------");
			e.printStackTrace ( System.err );
			_trace.println ("  ===========================================================");
			return new Status("KO");
		}
	
	    // Prepare the user session
	    try
	    {
	        // The user session is prepared, committed and ended, all before the vault session
	        // itself is prepared and committed.
	        l_ENOVIVaultUserSession01.prepare ( );
	        _trace.println ("  ENOVIVaultSession.prepare OK.");
	    }
	    catch ( ENOVIVaultError e )
	    {
	        _trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSession.prepare failed!");
	        _trace.println ("  ERROR: ENOVIVaultError exception: <" + e.getMessage() + ">");
	        _trace.println ("  -----------------------------------------------------------");
	        e.printStackTrace ( System.err );
	        _trace.println ("  ===========================================================");
	        return new Status("KO");
	    }
	    catch ( Exception e ) {
	    	_trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSession.prepare failed!");
	    	_trace.println ("  ERROR: Exception: <" + e.getMessage() + ">");
	        _trace.println ("  -----------------------------------------------------------");
	        e.printStackTrace ( System.err );
	    	_trace.println ("  ===========================================================");
	        return new Status("KO");
	    }
	
	    // Commit the user session
	    try
	    {
	        // Commit follows prepare on the same user session; a failed prepare returns before
	        // commit is tried.
	        l_ENOVIVaultUserSession01.commit ( );
	        _trace.println ("  ENOVIVaultSession.commit OK.");
	    }
	    catch ( ENOVIVaultError e )
	    {
	        _trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSession.commit failed!");
	        _trace.println ("  ERROR: ENOVIVaultError exception: <" + e.getMessage() + ">");
	        _trace.println ("  -----------------------------------------------------------");
	        e.printStackTrace ( System.err );
	        _trace.println ("  ===========================================================");
	        return new Status("KO");
	    }
	    catch ( Exception e ) {
	    	_trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSession.commit failed!");
	    	_trace.println ("  ERROR: Exception: <" + e.getMessage() + ">");
	        _trace.println ("  -----------------------------------------------------------");
	        e.printStackTrace ( System.err );
	    	_trace.println ("  ===========================================================");
	        return new Status("KO");
	    }
	
	    // Release the user session
	    try
	    {
	        // Ends the user session through the vault session that created it.
	        l_ENOVIVaultSession01.endUserSession ( l_ENOVIVaultUserSession01 );
	        _trace.println ("  ENOVIVaultSession.endUserSession OK.");
	    }
	    catch ( ENOVIVaultError e )
	    {
	        _trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSession.endUserSession failed!");
	        _trace.println ("  ERROR: ENOVIVaultError exception: <" + e.getMessage() + ">");
	        _trace.println ("  -----------------------------------------------------------");
	        e.printStackTrace ( System.err );
	        _trace.println ("  ===========================================================");
	        return new Status("KO");
	    }
	    catch ( Exception e ) {
	       	_trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSession.endUserSession failed!");
	    	_trace.println ("  ERROR: Exception: <" + e.getMessage() + ">");
	        _trace.println ("  -----------------------------------------------------------");
	        e.printStackTrace ( System.err );
	    	_trace.println ("  ===========================================================");
	        return new Status("KO");
	    }
	
	    // Prepare the Vault session
	    try
	    {
	        // Second prepare and commit pair, this time on the vault session itself.
	        l_ENOVIVaultSession01.prepare ( );
	        _trace.println ("  ENOVIVaultSession.prepare OK.");
	    }
	    catch ( ENOVIVaultError e )
	    {
	    	_trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSession.prepare failed!");
	    	_trace.println ("  ERROR: ENOVIVaultError exception: <" + e.getMessage() + ">");
	        _trace.println ("  -----------------------------------------------------------");
	        e.printStackTrace ( System.err );
	    	_trace.println ("  ===========================================================");
	        return new Status("KO");
	    }
	    catch ( Exception e ) {
	    	_trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSession.prepare failed!");
	    	_trace.println ("  ERROR: Exception: <" + e.getMessage() + ">");
	        _trace.println ("  -----------------------------------------------------------");
	        e.printStackTrace ( System.err );
	    	_trace.println ("  ===========================================================");
	        return new Status("KO");
	    }
	
	    // Commit the Vault session
	    try
	    {
	        // Runs only if the vault prepare above succeeded.
	        l_ENOVIVaultSession01.commit ( );
	        _trace.println ("  ENOVIVaultSession.commit OK.");
	    }
	    catch ( ENOVIVaultError e )
	    {
	    	_trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSession.commit failed!");
	    	_trace.println ("  ERROR: ENOVIVaultError exception: <" + e.getMessage() + ">");
	        _trace.println ("  -----------------------------------------------------------");
	        e.printStackTrace ( System.err );
	       	_trace.println ("  ===========================================================");
	        return new Status("KO");
	    }
	    catch ( Exception e ) {
	    	_trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSession.commit failed!");
	    	_trace.println ("  ERROR: Exception: <" + e.getMessage() + ">");
	        _trace.println ("  -----------------------------------------------------------");
	        e.printStackTrace ( System.err );
	       	_trace.println ("  ===========================================================");
	        return new Status("KO");
	    }
	
	    // Release the Vault Session
	    try
	    {
	        // Last step: the vault session is handed back to the factory that created it.
	        ENOVIVaultSessionFactory.endVaultSession ( l_ENOVIVaultSession01 ) ;
	        _trace.println ("  ENOVIVaultSessionFactory.endVaultSession OK.");
	    }
	    catch ( ENOVIVaultError e )
	    {
	        _trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSessionFactory.endUserSession failed!");
	        _trace.println ("  ERROR: ENOVIVaultError exception: <" + e.getMessage() + ">");
	        _trace.println ("  -----------------------------------------------------------");
	        e.printStackTrace ( System.err );
	        _trace.println ("  ===========================================================");
	        return new Status("KO");
	        
	    }
	    catch ( Exception e ) {
	    	// Unlike the other generic catches, this one writes no closing separator or stack
	    	// trace before returning KO.
	    	_trace.println ("  ===========================================================");
	        _trace.println ("  ERROR: ENOVIVaultSessionFactory.endUserSession failed!");
	    	_trace.println ("  ERROR: Exception: <" + e.getMessage() + ">");
	        return new Status("KO");
	    }
	    // Reached only when the alias lookup and all eight session steps have passed without an
	    // exception.
	    return new Status("ok");
	}


}
