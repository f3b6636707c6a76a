/*
 * Timer task whose run forwards to SplashScreen.onTimer for its splash screen.
 */
import java.util.TimerTask;

class SplashTask extends TimerTask{
    final SplashScreen splash;
    SplashTask(SplashScreen s){
        splash = s;
    }
     public void run(){
        SplashScreen.onTimer(splash);
     }
}
