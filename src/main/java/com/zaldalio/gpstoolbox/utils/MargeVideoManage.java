/*
 * Copies compressed samples out of existing media files into a new MPEG-4 file with MediaExtractor
 * and MediaMuxer, without decoding or re-encoding anything. Each public method opens its sources,
 * selects one track per source, adds the matching formats to a muxer, calls start(), then copies
 * samples track by track. mergeVideoAudio keeps the source timestamps. videoAudioMuxer rebuilds
 * video timestamps from the frame rate and trims audio to the video's length. combineTwoVideos
 * takes an audio window from one file and the video track from another. Errors are only logged, so
 * callers get no result or exception.
 */
package com.zaldalio.gpstoolbox.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class MargeVideoManage {

    /**
     * 合并音频和视频文件
     * @param videoPath               视频路径
     * @param audioPath               音频路径
     * @param outputPath                合成的文件路径
     */
    public static void mergeVideoAudio(String videoPath, String audioPath, String outputPath) {
        Log.i("xxx", "-------start------");
        MediaMuxer mMediaMuxer = null;
        try {
            // MediaMuxer only accepts addTrack calls before start(), so both tracks are added
            // before the start() call below.
            mMediaMuxer = new MediaMuxer(outputPath,
                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            MediaExtractor mVideoExtractor = new MediaExtractor();
            mVideoExtractor.setDataSource(videoPath);
            // Track indexes are fixed. Track 0 of the video file and track 0 of the audio file are
            // used as is.
            int trackVideo = addTrackToMuxer(mMediaMuxer, mVideoExtractor, 0);

            // Each addTrackToMuxer call returns the muxer's own track number, and writeSampleData
            // needs that number, not the extractor's index.
            MediaExtractor mAudioExtractor = new MediaExtractor();
            mAudioExtractor.setDataSource(audioPath);
            int trackAudio = addTrackToMuxer(mMediaMuxer, mAudioExtractor, 0);

            // Samples can be written only after start(), and no track can be added after it.
            mMediaMuxer.start();

            // 2. 写入数据
            writeSampleData(mVideoExtractor, mMediaMuxer, trackVideo);

            // The video is written in full before any audio, each sample keeping the timestamp its
            // source file gave it.
            writeSampleData(mAudioExtractor, mMediaMuxer, trackAudio);

            Thread.currentThread().sleep(100);
        } catch (IOException | InterruptedException e) {
            // Failures from setDataSource, muxer creation or the sleep are only printed, and the
            // method returns normally.
            e.printStackTrace();
        } finally {
            if (null != mMediaMuxer) {
                // stop() finishes the output file before release() frees the muxer; the null check
                // covers a failed constructor.
                mMediaMuxer.stop();
                mMediaMuxer.release();
                mMediaMuxer = null;
            }
        }
        Log.i("xxx", "-------end------");
    }

    /**
     * Selecting the track makes readSampleData on this extractor return only that track's samples;
     * the format is passed through unchanged, so the output keeps the source codec.
     */
    private static int addTrackToMuxer(MediaMuxer muxer, MediaExtractor extractor, int trackIndex) throws IOException {
        MediaFormat mediaFormat = extractor.getTrackFormat(trackIndex);
        extractor.selectTrack(trackIndex);
        return muxer.addTrack(mediaFormat);
    }

    private static void writeSampleData(MediaExtractor mediaExtractor, MediaMuxer mediaMuxer,
                                        int trackIndex) throws InterruptedException {
        // One 512000-byte (500 * 1024) buffer is reused for every sample, and each read overwrites
        // it from offset 0.
        ByteBuffer byteBuffer = ByteBuffer.allocate(500 * 1024);
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        int sampleSize;
        // readSampleData returns a negative size once the selected track has no samples left,
        // which ends the loop.
        while ((sampleSize = mediaExtractor.readSampleData(byteBuffer, 0)) >= 0) {
            bufferInfo.size = sampleSize;
            // The source timestamp and flags (for example key-frame) are copied unchanged; offset
            // stays at the BufferInfo default of 0.
            bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime();
            bufferInfo.flags = mediaExtractor.getSampleFlags();
            mediaMuxer.writeSampleData(trackIndex, byteBuffer, bufferInfo);
            mediaExtractor.advance();
        }
    }

    /**
     * Muxes the first video track of one file with the first audio track of another, renumbering
     * video timestamps from the frame rate and cutting audio at the video's last sample time.
     */
    public static void videoAudioMuxer(String videoPath,String audioPath,String outputPath){
        MediaExtractor videoExtractor = new MediaExtractor();
        MediaExtractor audioExtractor = new MediaExtractor();
        try {
            // 1、进行视频格式和音频格式获取
            videoExtractor.setDataSource(videoPath);
            audioExtractor.setDataSource(audioPath);
            int videoCount = videoExtractor.getTrackCount(); //视频轨数量
            int audioCount = audioExtractor.getTrackCount(); //音频轨数量

            // 2.2 获取视频、音频的信息
            int videoTrackIndex = -1;
            int audioTrackIndex = -1;
            // 获取视频轨道Track 类型
            for (int index = 0; index < videoCount; ++index) {
                MediaFormat format = videoExtractor.getTrackFormat(index);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                    videoTrackIndex = index;
                    break;
                }
            }
            // 获取音频轨道Track 类型
            for (int index = 0; index < audioCount; ++index) {
                MediaFormat format = audioExtractor.getTrackFormat(index);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    audioTrackIndex = index;
                    break;
                }
            }
            //获取视频轨道的格式
            MediaFormat videoMediaFormat = videoExtractor.getTrackFormat(videoTrackIndex);
            //获取音频轨道的格式
            MediaFormat audioMediaFormat = audioExtractor.getTrackFormat(audioTrackIndex);

            // 选择要读取的视频、音频轨道
            videoExtractor.selectTrack(videoTrackIndex);
            audioExtractor.selectTrack(audioTrackIndex);

            // 2 打开多路复用器
            MediaMuxer mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            // 3 分别添加视频轨道和音频轨道
            videoTrackIndex = mediaMuxer.addTrack(videoMediaFormat);
            // addTrack overwrites both variables with the muxer's track numbers; the extractor
            // indexes are no longer needed because the tracks were already selected.
            audioTrackIndex = mediaMuxer.addTrack(audioMediaFormat);
            mediaMuxer.start();
            // The same 512000-byte buffer and BufferInfo serve both the video loop and the audio
            // loop.
            ByteBuffer buffer = ByteBuffer.allocate(500 * 1024);
            MediaCodec.BufferInfo mediaBufferInfo = new MediaCodec.BufferInfo();
            // The timestamp is advanced before each write, so the first video frame lands at one
            // frame duration, not at 0.
            mediaBufferInfo.presentationTimeUs = 0;

            //写入视频信息
            long videoDurationUs = videoExtractor.getCachedDuration();
            long startTime = 0;
            int sampleSize = 0;
            // The step per frame is 1000000 / fps in integer math; at fps 30 it is 33333 µs,
            // giving frames at 33333, 66666, 99999 µs, whatever the source timestamps were.
            int fps = videoMediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
            while (true) {
                sampleSize = videoExtractor.readSampleData(buffer, 0);
                if (sampleSize < 0) {
                    break;
                }
                //获取视频帧的渲染时间，单位为微秒
                videoDurationUs = videoExtractor.getSampleTime();
                Log.i("xxx", "-videoDurationUs-1->" + videoDurationUs);
                // videoDurationUs was just set to this sample's source time, so after the loop it
                // holds the last video sample's source time, which caps the audio below.
                mediaBufferInfo.size = sampleSize;
                mediaBufferInfo.flags = videoExtractor.getSampleFlags();
                mediaBufferInfo.offset = 0;
                //按一帧的时长递增时间戳
                mediaBufferInfo.presentationTimeUs += 1000000 / fps;
                //写入视频数据
                mediaMuxer.writeSampleData(videoTrackIndex, buffer, mediaBufferInfo);
                videoExtractor.advance();
            }

            Log.i("xxx", "-videoDurationUs-->" + videoDurationUs);

            //写入音频数据
            boolean first = true;
            // Audio times are shifted so the first audio sample is 0, and copying stops at the
            // first sample past the video's last timestamp.
            while (true) {
                sampleSize = audioExtractor.readSampleData(buffer, 0);
                if (sampleSize < 0) break;
                long sampleTime = audioExtractor.getSampleTime();
                if (first) {
                    first = false;
                    startTime = sampleTime;
                }
                // Example: if the first audio sample is at 23220 µs, a sample at 5023220 µs
                // becomes 5000000 µs.
                long audioDurationUs = sampleTime - startTime;
                // Example: if the last video sample was at 4966666 µs, an audio sample at a
                // shifted 5000000 µs ends the loop and is not written.
                if (audioDurationUs > videoDurationUs) break;//取音频和视频的最小值--即取交集部分
                Log.i("xxx", "-audioDurationUs-->" + audioDurationUs);
                mediaBufferInfo.size = sampleSize;
                mediaBufferInfo.flags = audioExtractor.getSampleFlags();
                mediaBufferInfo.offset = 0;
                //按音频采样时间设置时间戳
                mediaBufferInfo.presentationTimeUs = audioDurationUs;
                //写入音频数据
                mediaMuxer.writeSampleData(audioTrackIndex, buffer, mediaBufferInfo);
                audioExtractor.advance();
            }
            Log.i("xxx", "-start-->" + startTime);

            // 4 全部结束关闭相应的释放资源
            mediaMuxer.stop();
            mediaMuxer.release();
            videoExtractor.release();
            audioExtractor.release();
        }catch (IOException e){
            e.printStackTrace();
            Log.e("xxx",e.getLocalizedMessage());
        }

    }

    /**
     * Writes the audio from audioVideoPath that lies between audioStartTime and audioStartTime
     * plus the frameVideoPath video's duration, shifted to start at 0, together with that video
     * track at its own timestamps.
     */
    public static void combineTwoVideos(String audioVideoPath,
                                        long audioStartTime,
                                        String frameVideoPath,
                                        File combinedVideoOutFile) {
        MediaExtractor srcVideoExtractor = new MediaExtractor();
        MediaExtractor commentVideoExtractor = new MediaExtractor();
        MediaMuxer mediaMuxer = null;
        try {
            mediaMuxer =
                    new MediaMuxer(combinedVideoOutFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            // 配置视频通用信息
            srcVideoExtractor.setDataSource(audioVideoPath);
            // The loop has no break, so with several audio tracks the last one found supplies the
            // muxer track, extractor index and buffer size.
            int numSrcTracks = srcVideoExtractor.getTrackCount();
            int audioIndex = -1;
            int audioMuxerIndex = -1;
            int maxAudioInputSize = 0;
            // 抽取轨道中的音频
            for (int i = 0; i < numSrcTracks; ++i) {
                MediaFormat format = srcVideoExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);

                // 找到音频轨道并添加到合并器
                if (mime.startsWith("audio/")) {
                    audioMuxerIndex = mediaMuxer.addTrack(format);  //设置封装音频格式到合并器
                    audioIndex = i;
                    maxAudioInputSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                }
            }

            int commentVideoIndex = -1;
            int commentVideoMuxIndex = -1;
            int maxVideoInputSize = 0;
            long commentVideoDurationsUs = 0;
            // 配置评论视频信息
            // 加入评论视频轨道
            commentVideoExtractor.setDataSource(frameVideoPath);
            int numCommentTracks = commentVideoExtractor.getTrackCount();
            // The video track also sets the length of the audio window through its KEY_DURATION;
            // as above, the last matching track wins.
            for (int i = 0; i < numCommentTracks; ++i) {
                MediaFormat format = commentVideoExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);

                if (mime.startsWith("video/")) {
                    commentVideoMuxIndex = mediaMuxer.addTrack(format);
                    maxVideoInputSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                    // 帧率必须存在，否则抛出异常
                    format.getInteger(MediaFormat.KEY_FRAME_RATE);
                    commentVideoDurationsUs = format.getLong(MediaFormat.KEY_DURATION);
                    commentVideoIndex = i;
                }
            }

            // start() runs only after both addTrack calls, which is the order MediaMuxer requires.
            mediaMuxer.start();

            // 获取音频信息
            srcVideoExtractor.selectTrack(audioIndex);

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

            //写入音频信息，从audioStartTime开始，持续时间为评论视频长度
            ByteBuffer byteBuffer = ByteBuffer.allocate(maxAudioInputSize);
            // Example: with audioStartTime 2000000 and a 5000000 µs video, a sample at 1980000 is
            // skipped, 2010000 is written at 10000, and the first sample after 7000000 ends the
            // loop; a sample at exactly 7000000 is still written.
            while (true) {
                int sampleSize = srcVideoExtractor.readSampleData(byteBuffer, 0);
                if (sampleSize < 0) {
                    // The track is unselected only when data runs out; leaving through the
                    // duration check keeps it selected.
                    srcVideoExtractor.unselectTrack(audioIndex);
                    break; //视频里面的内容读完了，直接退出循环
                }
                //获取该帧的pts
                long sampleTimeUs = srcVideoExtractor.getSampleTime();
                if (sampleTimeUs < audioStartTime) {
                    srcVideoExtractor.advance();  //跳过起始时间之前的音频
                    continue;
                }
                if (sampleTimeUs > (audioStartTime + commentVideoDurationsUs)) {
                    /*如果大于视频时间，表示音频总长度已经足够，那么退出*/
                    break;
                }

                bufferInfo.size = sampleSize;
                bufferInfo.offset = 0;
                bufferInfo.flags = srcVideoExtractor.getSampleFlags();
                // Subtracting the start time makes the kept audio begin near 0 so it lines up with
                // the video's own timeline.
                bufferInfo.presentationTimeUs = sampleTimeUs - audioStartTime;
                mediaMuxer.writeSampleData(audioMuxerIndex, byteBuffer, bufferInfo);
                srcVideoExtractor.advance();
            }

            //有视频的,则写入视频部分信息
            commentVideoExtractor.selectTrack(commentVideoIndex);   //选择视频轨道

            // The video samples keep their source timestamps unchanged, and the buffer size comes
            // from the track's KEY_MAX_INPUT_SIZE.
            MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();   //写入 视频信息
            ByteBuffer videoByteBuffer = ByteBuffer.allocate(maxVideoInputSize);
            while (true) {
                int sampleSize = commentVideoExtractor.readSampleData(videoByteBuffer, 0);
                if (sampleSize < 0) {
                    commentVideoExtractor.unselectTrack(commentVideoIndex);
                    break; //视频里面的内容读完了，直接退出循环
                }
                //获取该帧的pts
                long sampleTimeUs = commentVideoExtractor.getSampleTime();

                videoBufferInfo.size = sampleSize;
                videoBufferInfo.offset = 0;
                videoBufferInfo.flags = commentVideoExtractor.getSampleFlags();
                videoBufferInfo.presentationTimeUs = sampleTimeUs;

                mediaMuxer.writeSampleData(commentVideoMuxIndex, videoByteBuffer, videoBufferInfo);
                commentVideoExtractor.advance();
            }
        } catch (IOException e) {
            Log.e("xxx", "combineTwoVideos: ", e);
        } finally {
            // 资源释放
            srcVideoExtractor.release();
            // Both extractors are released on every path, and the muxer is released only if its
            // constructor succeeded.
            commentVideoExtractor.release();
            if (mediaMuxer != null) {
                mediaMuxer.release();
            }
        }
    }
}
