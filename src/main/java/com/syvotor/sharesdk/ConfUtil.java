/*
 * Loads ShareSDK settings from the asset Resources/ShareSDK.xml and applies them. The constructor
 * parses the file at once, collecting an app key and a map of attributes per tag name. setup then
 * initialises the SDK with that key and registers each collected map as a platform's dev info.
 */
package com.syvotor.sharesdk;

import android.util.Log;

import cn.sharesdk.framework.ShareSDK;

import java.io.InputStream;
import java.util.HashMap;

import org.appcelerator.titanium.TiApplication;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ConfUtil {
    /**
     * Maps a tag name to its attribute map; a later tag with the same name replaces the earlier
     * entry.
     */
    private HashMap<String,HashMap<String, Object>> conf =new HashMap<String, HashMap<String,Object>>();  
    private String appKey = null;
    public ConfUtil(){
    	read();
    }
    private void read(){
    	try {  
    		
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();  
            factory.setNamespaceAware(true);  
            XmlPullParser xpp = factory.newPullParser();  
            // Any failure here or while parsing is caught below and printed, leaving whatever was
            // collected up to that point.
            InputStream istr = TiApplication.getInstance().getResources().getAssets().open("Resources/ShareSDK.xml");
            xpp.setInput(istr, "utf-8"); 
            int eventType=xpp.getEventType();  
            while (eventType != XmlPullParser.END_DOCUMENT) {  
               switch (eventType) {  
                 case XmlPullParser.START_TAG: 
                   Log.d("TEST", "getAttributeCount() = "+xpp.getAttributeCount());
                   Log.d("TEST", "getName() = "+xpp.getName());
                   String startTagName=xpp.getName(); 
                   int len = xpp.getAttributeCount();
                   // DevInfor tags and tags without attributes are skipped. For ShareSDK, only the
                   // first attribute value, trimmed, is kept as appKey whatever its name, and the
                   // break leaves the switch without building a map. Each other tag maps attribute
                   // names to trimmed values: a Foo tag with Id=" 7 " and Enable="true" gives conf
                   // entry Foo = {Id=7, Enable=true}.
                   if(!"DevInfor".equals(startTagName)&&len>0){       				
	                   if("ShareSDK".equals(startTagName)){
		               	   appKey= (xpp.getAttributeValue(0).trim());
		               	   break;
	                   }
	            	   HashMap<String, Object> items = new HashMap<String,Object>();
		               for(int i=0;i<len;i++){
		                   String name = xpp.getAttributeName(i);
		                   Log.d("TEST", "getAttributeName > "+name);
		                   String value = xpp.getAttributeValue(i).trim();
		                   Log.d("TEST", "value > "+value);
		                   items.put(name, value);
		               }
		               conf.put(startTagName, items);    
	               }
            	   break;        
               }  
               eventType = xpp.next();  
            }  
              
        } catch (Exception e) {  
            e.printStackTrace();  
        }
    }
    public void setup(){
    	// Exceptions are swallowed, so a failure stops registration at that platform with nothing
    	// logged.
    	try{
    		ShareSDK.initSDK(TiApplication.getInstance().getApplicationContext(), appKey);
    		for(String platformName: conf.keySet()){
    			System.out.println("platformName >> \""+platformName+"\"  Value >> "+conf.get(platformName));
    			HashMap<String,Object> platForm = conf.get(platformName);
    			ShareSDK.setPlatformDevInfo(platformName,platForm);
    		}
    	}catch(Exception e){
    		//-Catch any and all errors that may occur at this point..
    	}
    }
    
}
