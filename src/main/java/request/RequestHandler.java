package request;

import androidx.annotation.Nullable;

import com.galnovik.ss.core.Request;

import spider.ParseContext;
import data.TaskContext;

import download.BaseDownloader;

/**
 * Downloader that fetches nothing; errors are passed on to the base class.
 */
public class RequestHandler extends BaseDownloader {

	
	@Override
	public ParseContext download(Request request, TaskContext context) {
		return null;
	}

	@Override
	public void onSuccess(Request request) {
		
	}

	@Override
	public void setDownloadSpeed(int downloadSpeed) {

	}

	@Override
	public void onError(Request request, @Nullable Exception e) {
		super.onError(request, e);
	}
	
}
